/*
 * Looks up string resources by name in one package. The constructor fixes that package once: the
 * given name, or, when it is null or empty, the package that owns a fixed resource id, falling
 * back to the context's own package name if that id is missing. getString then resolves names
 * against it.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import checks.Checks;

public final class StringResourceLookup {
    private final String packageName;
    private final Resources resources;

    public StringResourceLookup(Context context, String packageName) {
        Checks.checkNotNull(context);
        this.resources = context.getResources();
        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
        } else {
            this.packageName = getResourcePackageName(context);
        }
    }

    public static String getResourcePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources().getResourcePackageName(2131624024);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    public final String getString(String name) {
        int identifier = resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier gives 0 when the package has no string of that name, so null is returned
        // rather than asking for id 0.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
