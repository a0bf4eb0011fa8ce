/*
 * Bundles work-scheduling settings fixed at construction: two executors from
 * BankDetail.createExecutor, differing only in its boolean argument, shared clock and logger
 * instances, fresh Logger2 and WorkQueue objects, fixed integer limits and a foreground flag.
 */
package app.work2;

import M6.I_2;
import app.util2.WorkQueue;
import java.util.concurrent.ExecutorService;

public final class Configuration2 {
    public final ExecutorService workerExecutor;
    public final M6.s_2 clock;
    public final ExecutorService taskExecutor;
    public final Logger2 inputMerger;
    public final ProcessClock schedulerClock;
    public final Logger2 defaultLogger;
    public final WorkQueue queue;
    public final int maxSchedulerLimit;
    public final int minJobCount;
    public final int maxJobCount;
    public final boolean isRunInForeground;
    public final Logger2 tracker;

    public Configuration2(Logger2 logger) {
        this.workerExecutor = BankDetail.createExecutor(false);
        this.clock = I_2.a;
        this.taskExecutor = BankDetail.createExecutor(true);
        this.inputMerger = new Logger2();
        this.schedulerClock = ProcessClock.INSTANCE;
        this.defaultLogger = Logger2.defaultInstance;
        this.queue = new WorkQueue(22);
        this.maxSchedulerLimit = Integer.MAX_VALUE;
        this.minJobCount = 20;
        this.maxJobCount = 8;
        this.isRunInForeground = true;
        // tracker and inputMerger each get their own new Logger2, unlike defaultLogger, which is
        // the shared Logger2.defaultInstance.
        this.tracker = new Logger2();
    }
}
