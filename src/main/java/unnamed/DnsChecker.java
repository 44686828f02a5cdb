/*
 * Checks whether the app's two service hosts resolve and serve their expected pages, reporting
 * problems as "dnse" stats events, and caches the local DNS IP a server reports. startDnsCheck
 * begins only when the network is available; DnsCheckTask then runs checkDnsHosts before
 * fetchLocalDns off the main thread, since both make synchronous requests.
 */
package unnamed;

import com.belvilor.android.guitar.WaquApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class DnsChecker {
	/**
	 * Expected digests of the two host pages, compared as strings with ListUtils.md5 of each
	 * fetched body.
	 */
	private static final String EXPECTED_WWW_HASH = "0430ec0dd8aab9ddd31855b9feb60d97";
	private static final String EXPECTED_PICSTAT_HASH = "3ea6245a7ad974fbb2c21eb165377f20";
	
	public static void startDnsCheck() {
		if (NetworkUtils.isNetworkAvailable(WaquApplication.getInstance())) {
			new DnsChecker().executeDnsCheck();
		}
	}
	
	public void executeDnsCheck() {
		new DnsCheckTask(this).execute();
	}
	
	public void fetchLocalDns() {
		String localDns = RequestManager.getInstance().getStringSync(ApiUrls.getInstance().localDnsUrl);
		if (StringUtils.isEmpty(localDns))
			return;
		
		try {
			JSONObject json = new JSONObject(localDns);
			String localDnsIp = json.optString("LocalDnsIP");
			if (StringUtils.isNotEmpty(localDnsIp)) {
				Prefs.putString("local_dns_ip", localDnsIp);
			}
		} catch (JSONException e) {
			Logger.error(e);
		}
	}
	
	public void checkDnsHosts() {
		int wwwOk = 0;
		int picstatOk = 0;
		
		try {
			InetAddress.getByName("www.videoapp.example");
			wwwOk = 1;
		} catch (UnknownHostException e) {
			// A lookup failure while offline counts as success, so only failures with a network
			// are reported.
			if (!NetworkUtils.isNetworkAvailable(WaquApplication.getInstance())) {
				wwwOk = 1;
			}
		}
		
		try {
			InetAddress.getByName("picstat.videoapp.example");
			picstatOk = 1;
		} catch (UnknownHostException e) {
			if (!NetworkUtils.isNetworkAvailable(WaquApplication.getInstance())) {
				picstatOk = 1;
			}
		}
		
		// Flag 1 means resolved or offline, 0 means failed; one event carrying both flags is sent
		// when either is 0.
		if (wwwOk == 0 || picstatOk == 0) {
			StatsManager.getInstance().sendEvent(
					"dnse",
					new String[] { "www:" + wwwOk, "picstat:" + picstatOk });
		}
		
		String strWwwHtml = RequestManager.getInstance().getStringSync("http://www.videoapp.example/host.html");
		String strPicstatHtml = RequestManager.getInstance().getStringSync("http://picstat.videoapp.example/host");
		// The page comparison is skipped if either fetch returned nothing.
		if (StringUtils.isEmpty(strWwwHtml) || StringUtils.isEmpty(strPicstatHtml)) {
			return;
		}
		
		String strWwwDigest = ListUtils.md5(strWwwHtml);
		String strPicstatDigest = ListUtils.md5(strPicstatHtml);
		boolean isWwwDnsOk = EXPECTED_WWW_HASH.equals(strWwwDigest);
		boolean isPicstatDnsOk = EXPECTED_PICSTAT_HASH.equals(strPicstatDigest);
		// Here 1 means the digest matched and 2 means it did not; for example a wrong first page
		// alone sends www:2 and picstat:1.
		if (!isWwwDnsOk || !isPicstatDnsOk) {
			StatsManager.getInstance().sendEvent(
					"dnse",
					new String[] { "www:" + (isWwwDnsOk ? 1 : 2), "picstat:" + (isPicstatDnsOk ? 1 : 2) });
		}
	}
}
