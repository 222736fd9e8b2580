/*
 * Wraps work in a task marked scheduled; execute runs the work and leaves the flag as it is.
 */
package pending

class PendingTaskOwner(work: Runnable) {
    val task = PendingTask(work)

    class PendingTask(private val work: Runnable) {
        var scheduled = true

        fun execute() = work.run()
    }
}
