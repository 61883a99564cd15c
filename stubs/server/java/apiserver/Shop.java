/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of shop goods, cart, orders, logistics, favourites, addresses, purchaser certification.
 * Content comes from the data file /apiserver/shop.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Shop implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
