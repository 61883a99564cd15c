/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of friends circle: posts, likes and comments, follows and fans, certification, discussions.
 * Content comes from the data file /apiserver/friends.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Friends implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
