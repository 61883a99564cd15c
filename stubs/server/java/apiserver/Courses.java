/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of courses, course detail, comments and likes, experts, collections and history, offers.
 * Content comes from the data file /apiserver/courses.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import java.util.Map;

class Courses implements ApiServer.Area {

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
    }
}
