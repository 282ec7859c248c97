/*
 * Background thread that waits up to about five seconds for resourcesLoaded, then shows the start
 * scene with its menu and centres the camera. It goes ahead even if the resources never report
 * loaded.
 */
package com.privanex.tanks;

final class SceneLoaderThread extends Thread {

	final MainActivity activity;
	
	SceneLoaderThread(final MainActivity aActivity)
	{
		activity = aActivity;
	}
	
	@Override
	public void run() {
		try {
			
        	long dt = 10;
	        Thread.sleep(dt);
	        
	        // wait for the resources to be loaded, but not more than ten times
	        do {
	        	// The enclosing do-while ends in an unconditional break, so it runs once. This
	        	// loop polls every 500 ms, at most ten times, so the wait is 10 ms plus up to 5000
	        	// ms.
	        	for (int i = 0; i < 10; i++)
	        	{
	        		dt = 500;
	        		Thread.sleep(dt);
	        		if (activity.resourcesLoaded)
	        			break;
	        	}
	        	break;
	        } while(true);

        	// Without an engine the scene switch is skipped entirely.
        	if (activity.mEngine != null)
        	{

		        activity.mEngine.setScene(activity.startScene);
		        
		        activity.currentSceneName = "startScene";
		        
		        // Removing the HUD keeps in-game controls off the start scene.
		        activity.camera.setHUD(null);
		        activity.loadMenu();
		        
		        activity.camera.setCenterDirect(400, 240);
        	}
        	
        } catch (InterruptedException iex) {
        	iex.printStackTrace();
        }
	}

}
