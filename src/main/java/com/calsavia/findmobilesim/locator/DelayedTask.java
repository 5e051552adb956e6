/*
 * Runs off the UI thread: it sleeps five seconds, then posts a DismissTask to the activity's UI
 * thread to close the loading dialog.
 */
package com.calsavia.findmobilesim.locator;

class DelayedTask implements Runnable
{
    final MainActivity activity;
    DelayedTask(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void run() {
        try
        {
            // An interrupted sleep is swallowed, so the dismiss is still posted, only sooner.
            Thread.sleep(5000);
        }
        catch(Exception e) {}

        activity.runOnUiThread(new DismissTask(this));
    }
}
