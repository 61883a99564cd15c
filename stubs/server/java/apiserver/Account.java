/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of the account: login checks, settings, profile, password, phone, feedback.
 * Content comes from the data file /apiserver/account.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Account implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
