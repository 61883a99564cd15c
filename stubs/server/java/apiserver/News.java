/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of news articles, help centre, daily audio lesson.
 * Content comes from the data file /apiserver/news.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class News implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
