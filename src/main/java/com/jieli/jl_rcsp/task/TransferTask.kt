/*
 * Holds one Runnable that runPending takes, clears and runs, so later calls on the same task do
 * nothing.
 */
package com.jieli.jl_rcsp.task

class TransferTask(private var pending: Runnable?) {
    companion object {
        fun runPending(task: TransferTask) = task.pending.also { task.pending = null }?.run()
    }
}

typealias UriTransferTask = TransferTask
