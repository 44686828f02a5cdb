/*
 * Checks how request parameters are built: ApiParams and ApiUrls.appendQueryParams put the common
 * params first, drop empty values and URL-encode the rest, and CommonParams adds the uid only for
 * a logged-in user.
 */
package com.belvilor.android.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.ArrayMap;

import com.belvilor.android.framework.session.Session;
import com.belvilor.android.framework.store.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiParams;
import unnamed.ApiUrls;
import unnamed.CommonParams;
import unnamed.SessionUtils;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Test
    public void queryCarriesTheCommonParamsSkipsEmptyOnesAndEncodes() {
        ApiParams params = new ApiParams();
        params.addParam("empty", "");
        params.addParam("q", "a b&c");
        // Builds the query from ApiParams' map and appends it to a bare URL that has no query yet.
        String url = ApiUrls.getInstance().appendQueryParams(params.getParams(), "http://h/x.json");
        // The common params come first in a fixed order, "empty" is dropped, and "a b&c" is
        // form-encoded to "a+b%26c".
        assertEquals("http://h/x.json?platform=android&appName=guitar&profile=general_and&sid=" + SessionUtils.getSid()
                + "&partner=2086811&appVersion=1.0&q=a+b%26c", url);
    }

    @Test
    public void commonParamsAddTheUidOfALoggedInUserOnly() {
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        // Before any login the map gets the sid and no uid.
        CommonParams.putCommonParams(params);
        assertFalse(params.containsKey(CommonParams.KEY_UID));
        assertEquals(SessionUtils.getSid(), params.get(CommonParams.KEY_SID));

        UserInfo user = new UserInfo();
        user.source = UserInfo.USER_TYPE_QQ;
        user.uid = "42";
        user.profile = "general_adult"; // stored, so a lookup that races the login reads it back
        Session.getInstance().login(user);
        // The same map is filled again after login; now it carries the logged-in user's uid "42".
        CommonParams.putCommonParams(params);
        assertEquals("42", params.get(CommonParams.KEY_UID));
    }
}
