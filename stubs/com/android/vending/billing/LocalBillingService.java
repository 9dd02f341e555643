// Stand-in for the store's billing service, in memory: nothing is owned and no buy completes; only purchase() records one.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;

public class LocalBillingService extends IInAppBillingService.Stub {
    private final Context context;
    private final LinkedHashSet<String> owned = new LinkedHashSet<>();

    public LocalBillingService(Context context) {
        this.context = context;
    }

    /** Records a purchase of productId, as the test's own call. */
    public void purchase(String productId) {
        owned.add(productId);
    }

    private String token(String productId) {
        return "inapp:" + context.getPackageName() + ":" + productId;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>(owned), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (String id : owned) {
            data.add(new JSONObject(Map.of("orderId", "order:" + id, "packageName", context.getPackageName(), "productId", id,
                    "purchaseState", 0, "developerPayload", "", "purchaseToken", token(id))).toString());
            // Each signature is an empty string here, where the store signs each purchase; type
            // and continuationToken are ignored.
            signatures.add("");
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    /** The price is the number in the id (1 where there is none) less one cent, in US dollars. */
    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            String digits = id.replaceAll("\\D", "");
            // An id "gem5" gives 5 × 1,000,000 − 10,000 = 4,990,000 micros, shown as "$4.99".
            long micros = (digits.isEmpty() ? 1 : Long.parseLong(digits)) * 1000000L - 10000L;
            details.add(new JSONObject(Map.of("productId", id, "type", "inapp", "price", String.format(Locale.US, "$%.2f", micros / 1e6),
                    "price_amount_micros", micros, "price_currency_code", "USD", "title", id, "description", id)).toString());
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public int b(int apiVersion, String packageName, String purchaseToken) {
        return owned.removeIf(id -> token(id).equals(purchaseToken)) ? 0 : 8;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        // Every sku gets a pending intent for an empty Intent, so no purchase flow starts and
        // nothing is recorded, unlike the store's service.
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
