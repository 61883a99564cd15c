/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of sales roles: manager centre, customers, visit sign-in, team attendance, regional president.
 * Content comes from the data file /apiserver/sales.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Sales implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
