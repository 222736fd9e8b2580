package kotlin.jvm.internal

typealias w_2 = Ref.BooleanRef
