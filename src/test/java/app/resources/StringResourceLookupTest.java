/*
 * Runs under Robolectric so that a real application Context and the app's generated resources are
 * available. The tests cover name-based string lookup, the fixed resource id and package name, and
 * the ordering given by ComparatorFactory.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringResourceLookupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void getStringFindsTheAppsStringAndNullForAnUnknownName() {
        // A null second constructor argument is enough for name lookup; an unknown name yields
        // null rather than throwing.
        StringResourceLookup lookup = new StringResourceLookup(context, null);
        assertEquals("Tanks", lookup.getString("app_name"));
        assertNull(lookup.getString("no_such_string"));
    }

    @Test
    public void theFixedIdResolvesToTheAppsPackage() {
        // Pins the generated id of app_name to a fixed value, so any change in resource id
        // assignment fails here first.
        assertEquals(2131624024, com.privanex.tanks.R.string.app_name);
        assertEquals("com.privanex.tanks", StringResourceLookup.getResourcePackageName(context));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void comparatorOrdersByKey() {
        // Keys b, c, a carry values 1, 2, 3. Sorting by key gives a, b, c, so the values read 3,
        // 1, 2.
        List<Map.Entry<String, Integer>> items = new ArrayList<>(Arrays.asList(
                new SimpleEntry<>("b", 1), new SimpleEntry<>("c", 2), new SimpleEntry<>("a", 3)));
        items.sort(ComparatorFactory.create());
        assertEquals(Arrays.asList(3, 1, 2), Arrays.asList(items.get(0).getValue(),
                items.get(1).getValue(), items.get(2).getValue()));
    }
}
