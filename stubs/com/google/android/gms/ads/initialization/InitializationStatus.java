// Stand-in for Google Mobile Ads' InitializationStatus: no ad adapters exist here, so the map of
// adapter states is empty.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {

    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
