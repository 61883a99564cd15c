/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of pay screen, card codes, coins, VIP, degree and purchased content.
 * Content comes from the data file /apiserver/buying.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Buying implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
