/*
 * Runs DnsChecker's host check and then its local DNS fetch on a background thread, in that order.
 */
package unnamed;

import android.os.AsyncTask;

class DnsCheckTask extends AsyncTask<Void, Void, Void> {
	
	final DnsChecker owner;

	DnsCheckTask(DnsChecker dnsChecker) {
		owner = dnsChecker;
	}

	@Override
	protected Void doInBackground(Void... params) {
		owner.checkDnsHosts();
		owner.fetchLocalDns();
		return null;
	}
}
