package kotlin.reflect.jvm.internal.impl.serialization.deserialization

// Robolectric loads kotlin.* outside its sandbox: the class lives in the app package.
typealias m_2 = com.oplayer.orunningplus.ScreenStack
