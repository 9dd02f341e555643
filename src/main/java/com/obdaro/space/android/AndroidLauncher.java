/*
 * Hosts the libGDX game in an Android activity, overlays a banner ad with a close button, and
 * serves the game's product tables from the Play Store in-app billing service at API version 3.
 * onCreate binds that service, and the binder arrives later through LauncherServiceConnection,
 * which fills billingService; the billing methods need that field to be set. The game reports ad
 * visibility through onChanged, and LauncherHandler applies it to the views. Purchases start in
 * setTableEnabled with request code 1001 and finish in onActivityResult, which passes the parsed
 * purchase to game.onPurchased.
 */
package com.obdaro.space.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.vending.billing.IInAppBillingService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.obdaro.space.BooleanCallback;
import com.obdaro.space.Game;
import com.obdaro.space.layout.TableDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidLauncher extends AndroidApplication implements TableDataSource, BooleanCallback {
	protected AdView adView;
	protected Button closeButton;
	protected Handler handler;
	Game game;
	IInAppBillingService billingService;
	/**
	 * These are the message codes sent by onChanged and switched on in LauncherHandler: 1 shows
	 * the ad views and 0 hides them.
	 */
	static final int enabledFlag = 1;
	static final int disabledFlag = 0;
	/**
	 * LauncherAdListener sets this when an ad loads, and the close button is shown only once it is
	 * true.
	 */
	boolean adLoaded = false;

	/**
	 * bindService in onCreate and unbindService in onDestroy must both receive this same instance.
	 */
	ServiceConnection connection = new LauncherServiceConnection(this);

	public AndroidLauncher() {
		// The Handler is created in the constructor, so it binds to the looper of the thread that
		// builds the activity.
		handler = new LauncherHandler(this);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding is asynchronous: billingService stays null until LauncherServiceConnection
		// receives the service.
		Intent intent =
				new
						Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		bindService(intent, connection, Context.BIND_AUTO_CREATE);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		game = Game.create(Locale.getDefault().getLanguage());
		// The activity is handed to the game both as the table source and as the listener that
		// receives onChanged calls.
		game.platform = this;
		game.platformListener = this;
		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the banner and close button added afterwards sit above
		// it.
		layout.addView(initializeForView(game, cfg));
		adView = new AdView(this);
		// The banner and the close button both start GONE, and only an onChanged(true) message
		// makes them visible.
		adView.setVisibility(View.GONE);
		// Id 1 lets the close button's RIGHT_OF rule refer to the banner.
		adView.setId(1);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new LauncherAdListener(this));
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);

		closeButton = new Button(this);
		closeButton.setVisibility(View.GONE);
		closeButton.setText("X");
		closeButton.setOnClickListener(new AdDismissClickListener(this));
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		buttonParams.addRule(RelativeLayout.RIGHT_OF, 1);
		layout.addView(closeButton, buttonParams);

		setContentView(layout);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
		if (billingService != null) {
			this.unbindService(connection);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public LinkedHashMap<String, LinkedHashMap<String,String>> getAllTables(){
		LinkedHashMap<String, LinkedHashMap<String,String>> h_tables_result = new LinkedHashMap<String, LinkedHashMap<String,String>>();
		try {
			Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", null);
			int responseCode = ownedItems.getInt("RESPONSE_CODE");
			if (responseCode == 0) {
				ArrayList<String> ownedSkus =
						ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				ArrayList<String> purchaseDataList =
						ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				ArrayList<String> signatureList =
						ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				String continuationToken =
						ownedItems.getString("INAPP_CONTINUATION_TOKEN");

				// The item, data and signature lists are read at the same index, so position i in
				// each list describes one purchase.
				for (int i = 0; i < purchaseDataList.size(); ++i) {
					String purchaseData = purchaseDataList.get(i);
					String signature = signatureList.get(i);
					String sku = ownedSkus.get(i);
					LinkedHashMap<String, String> h_table = new LinkedHashMap<String,String>();
					try {
						JSONObject o = new JSONObject(purchaseData);
						h_table.put("orderId", o.getString("orderId"));
						h_table.put("packageName", o.getString("packageName"));
						h_table.put("productId", o.getString("productId"));
						h_table.put("purchaseState", o.getString("purchaseState"));
						h_table.put("developerPayload", o.getString("developerPayload"));
						h_table.put("purchaseToken", o.getString("purchaseToken"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					h_tables_result.put(h_table.get("productId"), h_table);
				}
			}else{
				showResponseError(responseCode);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return  h_tables_result;
	}

	@Override
	public LinkedHashMap<String, LinkedHashMap<String,String>> getTables(ArrayList<String> productIds) {
		LinkedHashMap<String, LinkedHashMap<String,String>> h_result = new LinkedHashMap<String, LinkedHashMap<String,String>>();
		Bundle querySkus = new Bundle();
		querySkus.putStringArrayList("ITEM_ID_LIST", productIds);
		Bundle skuDetails = null;
		try {
			skuDetails = billingService.getSkuDetails(3, this.getPackageName(), "inapp", querySkus);
		} catch (RemoteException e) {
			e.printStackTrace();
		}


		if(skuDetails!=null) {
			int responseCode = skuDetails.getInt("RESPONSE_CODE");
			if (responseCode == 0) {
				ArrayList<String> responseList
						= skuDetails.getStringArrayList("DETAILS_LIST");

				for (String thisResponse : responseList) {
					try {
						LinkedHashMap<String, String> l = new LinkedHashMap<String, String>();
						JSONObject object = new JSONObject(thisResponse);
						l.put("productId", object.getString("productId"));
						l.put("type", object.getString("type"));
						l.put("price", object.getString("price"));
						l.put("price_amount_micros", object.getString("price_amount_micros"));
						l.put("price_currency_code", object.getString("price_currency_code"));
						l.put("title", object.getString("title"));
						l.put("description", object.getString("description"));
						h_result.put(l.get("productId"), l);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else {
				showResponseError(responseCode);
			}
		}
		return  h_result;
	}

	/**
	 * Logs a text for billing response codes 1 to 8, and logs an empty string for any other code.
	 */
	void showResponseError(int responseCode){
		String text = "";
		switch(responseCode){
			case 1:
				text = "User pressed back or canceled a dialog";
				break;
			case 2:
				text = "Network connection is down";
				break;
			case 3:
				text = "Billing API version is not supported for the type requested";
				break;
			case 4:
				text = "Requested product is not available for purchase";
				break;
			case 5:
				text = "Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for In-app Billing in Google Play, or does not have the necessary permissions in its manifest";
				break;
			case 6:
				text = "Fatal error during the API action";
				break;
			case 7:
				text = "Failure to purchase since item is already owned";
				break;
			case 8:
				text = "Failure to consume since item is not owned";
				break;
		}
		Log.d("app", text);
	}

	/**
	 * Passes the token to billingService.b with API version 3 and logs any nonzero response. A
	 * RemoteException is printed and otherwise ignored.
	 */
	public void consumePurchase(String token){
		try {
			int response = billingService.b(3, getPackageName(), token);
			if (response != 0) {
				showResponseError(response);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTableEnabled(String productId, boolean enable) {
		if(!enable) {
			LinkedHashMap<String, LinkedHashMap<String,String>> h_result = getAllTables();
			if(h_result.containsKey(productId)) {
				consumePurchase("inapp:"+getPackageName()+":"+productId);
			}
		}
		try {
			Bundle buyIntentBundle = billingService.getBuyIntent(3, this.getPackageName(),
					productId, "inapp", "");
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			this.startIntentSenderForResult(pendingIntent.getIntentSender(),
					1001, new Intent(), 0, 0, 0);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (IntentSender.SendIntentException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChanged(boolean value) {
		// Maps true to enabledFlag and false to disabledFlag, and leaves the view changes to
		// LauncherHandler on the handler's thread.
		handler.sendEmptyMessage(value ? enabledFlag : disabledFlag);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results from the buy flow started in setTableEnabled are handled, and results other
		// than RESULT_OK are ignored. On RESULT_OK the purchase JSON is copied into the same
		// six-field map that getAllTables builds and passed to game.onPurchased. A JSON error
		// skips that callback.
		if (requestCode == 1001) {
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

			if (resultCode == RESULT_OK) {
				LinkedHashMap<String, String> h_table = new LinkedHashMap<String,String>();
				try {
					JSONObject o = new JSONObject(purchaseData);
					h_table.put("orderId", o.getString("orderId"));
					h_table.put("packageName", o.getString("packageName"));
					h_table.put("productId", o.getString("productId"));
					h_table.put("purchaseState", o.getString("purchaseState"));
					h_table.put("developerPayload", o.getString("developerPayload"));
					h_table.put("purchaseToken", o.getString("purchaseToken"));
					game.onPurchased(h_table);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
