/*
 * Closes the activity's loading dialog on the UI thread, reaching the activity through the
 * DelayedTask that posted it.
 */
package com.calsavia.findmobilesim.locator;

class DismissTask implements Runnable
{
    final DelayedTask task;
    DismissTask(DelayedTask task)
    {
        this.task=task;
    }
    @Override
    public void run() {
        task.activity.loadingDialog.dismiss();
    }
}
