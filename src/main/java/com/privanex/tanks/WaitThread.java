/*
 * Background thread with two modes. Mode 0 polls every 100 ms, at most 30 times (about 3 seconds),
 * until the activity's init completes, fails or is aborted, then posts UiTaskRunnable task 0 to
 * the UI thread; any other mode posts task 2 at once and then sleeps 10 ms.
 */
package com.privanex.tanks;

final class WaitThread extends Thread {
	
	public final int mode;
	final Object target;

    public WaitThread(Object target, int mode) {
    	this.mode = mode;
    	this.target = target;
    }

    @Override
    public final void run() {
    	
    	switch (this.mode) {
    	case 0:
    		int attempt = 0;
            try {
          	  // The UI task is posted even when all 30 attempts run out, so the UI side may see
          	  // init still pending.
          	  while (attempt < 30) {
          		  if (!((InitTimerCallback) this.target).activity.initCompleted &&
          		    !((InitTimerCallback) this.target).activity.initFailed && 
          		    !((InitTimerCallback) this.target).activity.initAborted) {
          			  Thread.sleep(100);
              	      attempt++;
                    } else {
              	        break;
                    }
          	    }
          	    ((InitTimerCallback) this.target).activity.runOnUiThread(new UiTaskRunnable(this, 0));
            } catch (InterruptedException localInterruptedException) {
          	  // An interrupt during polling is rethrown as RuntimeException and the UI task is
          	  // never posted.
          	  throw new RuntimeException(localInterruptedException);
            }
            return;
    	default:
            try {
            	((MenuScene) this.target).activity.runOnUiThread(new UiTaskRunnable(this, 2));
                  Thread.sleep(10L);
              } catch (InterruptedException e1) {
            	  e1.printStackTrace();
            	  return;
              }
    	}
    }
}
