/*
 * Drives UnityScarAdapter with a Handler that records load results as strings in order. Each
 * placement's QueryData must be stored before a load call for that load to succeed. Results are
 * not delivered during the call itself. They arrive only after the main looper is idled, which
 * shows delivery is posted to the main thread. After a successful load, the placement id appears
 * as a key in loadedAds.
 */
package app.scar.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.AdInfo;
import query.QueryData;

@RunWith(RobolectricTestRunner.class)
public class UnityScarAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UnityScarAdapter adapter = new UnityScarAdapter(new d_2());
    /**
     * One recorder implements all three handler interfaces, so the same instance can be passed to
     * a, b and c.
     */
    private final Handler handler = new Handler();

    private static final class Handler implements ScarInterstitialAdHandler, ScarBannerAdHandler, ScarRewardedAdHandler {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(String message) {
            events.add("failed");
        }
    }

    private void cache(String placementId) {
        adapter.storeQueryData(placementId, new QueryData());
    }

    @Test
    public void interstitialLoadReachesHandlerOnceThePostedTaskRuns() {
        cache("video");
        adapter.a(context, new AdInfo("video"), handler);
        // Nothing is recorded yet because the result is still queued on the main looper.
        assertTrue(handler.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), handler.events);
        assertTrue(adapter.loadedAds.containsKey("video"));
    }

    @Test
    public void bannerLoadKeepsItsSizeAndReachesHandler() {
        cache("banner");
        RelativeLayout layout = new RelativeLayout(context);
        // Width 320 and height 50 are passed in, and the test reads them back from the layout
        // params of the layout's first child.
        adapter.b(context, layout, new AdInfo("banner"), 320, 50, handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), handler.events);
        ViewGroup.LayoutParams params = layout.getChildAt(0).getLayoutParams();
        assertEquals(320, params.width);
        assertEquals(50, params.height);
    }

    @Test
    public void rewardedLoadReachesHandlerOnceThePostedTaskRuns() {
        cache("rewarded");
        adapter.c(context, new AdInfo("rewarded"), handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), handler.events);
        assertTrue(adapter.loadedAds.containsKey("rewarded"));
    }

    @Test
    public void withNoQueryDataAtLoadTimeHandlerHearsFailureEvenIfCachedLater() {
        // The load runs before QueryData is cached. Caching afterwards does not help, because the
        // queued task still reports failed and loadedAds stays empty, so the lookup happens at
        // call time.
        adapter.c(context, new AdInfo("rewarded"), handler);
        cache("rewarded");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), handler.events);
        assertTrue(adapter.loadedAds.isEmpty());
    }
}
