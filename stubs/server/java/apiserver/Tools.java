/*
 * Part of the stand-in for the app's API server (see ApiServer): the endpoints of medical tools and case records.
 * Content comes from the data file /apiserver/tools.json (merged into data.json's tables).
 */
package apiserver;

import static apiserver.ApiServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Tools implements ApiServer.Area {

    /** Case records the app saved: id → case (the data file's cases are copied in at each start). */
    private static final List<JsonObject> cases = new ArrayList<>();
    private static int nextCase;

    @Override
    public void routes(Map<String, ApiServer.Handler> r) {
        r.put("tool/zcysearch", Tools::medicines);            // 1209 setMedicineSearch
        r.put("tool/zcfsearch", Tools::prescriptions);        // 1212 setPrescriptionSearch
        r.put("tool/view", Tools::view);                      // 1151 setToolView
        r.put("tool/yssc", Tools::diets);                     // 1214/1230 setDietSearch(More)
        r.put("tool/zcytopType", Tools::drugTypes);           // 1215 setDrugFirst
        r.put("tool/zcytree", Tools::drugGroups);             // 1234 setMedicine
        r.put("tool/xcyearch", Tools::drugSearch);            // 1148 setDrugSearch
        r.put("tool/xwtree", Tools::acupoints);                // 1235 getAcupoint
        r.put("tool/booktoptype", Tools::bookCells);           // 1512 setFirstBook
        r.put("tool/booksectype", Tools::bookTypes);           // 1509 setSecondBook
        r.put("tool/booklist", Tools::books);                  // 1220/1232 setBookList(More)
        r.put("tool/bookchapterlist", Tools::bookMenu);        // 1513/1514 setChapterList / setChapter
        r.put("case/list", Tools::caseList);                  // 1406 setCaseList
        r.put("case/usercasedepart", Tools::userDepartments);  // 1179 getUserList
        r.put("casedepartment/list", Tools::departments);     // 1178 getList
        r.put("case/save", Tools::saveCase);                  // 1219 setSaveCase
        r.put("case/update", Tools::updateCase);              // 1138 setUpdateCase
        r.put("case/info", Tools::caseInfo);                  // 1407 setCaseInfo
        r.put("case/delete", Tools::deleteCase);              // 1409 setDeleteCase
    }

    @Override
    public void reset() {
        cases.clear();
        cases.addAll(table("cases"));
        nextCase = 1 + cases.size();
    }

    // ============================== look-ups ==============================

    /** Rows of a table by first letter ("name") or, when "search" is set, by a name containing it; as id/mingcheng. */
    private static JsonObject byLetterOrWord(String tableName, Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject row : table(tableName)) {
            boolean hit = req.p("search").isEmpty() ? str(row, "letter").equals(req.p("name"))
                    : str(row, "mingcheng").contains(req.p("search")) || str(row, "pinyin").contains(req.p("search"));
            if (hit) {
                list.add(obj("id", str(row, "id"), "mingcheng", str(row, "mingcheng")));
            }
        }
        return ok(list);
    }

    static JsonObject medicines(Req req) {
        return byLetterOrWord("medicines", req);
    }

    static JsonObject prescriptions(Req req) {
        return byLetterOrWord("prescriptions", req);
    }

    /**
     * The entries of a tool object as a list: type "4" 中药, "5" 方剂 (their full rows), "2" 穴位,
     * "3" 药膳食疗, "7" 中成药 (the chapter rows, with their HTML content); "6" a book chapter as one
     * object. The view goes into the user's history (its type is the history's modelType).
     */
    static JsonObject view(Req req) throws Refusal {
        String type = req.p("type");
        JsonObject user = req.user();
        if ("6".equals(type)) {
            JsonObject chapter = chapterText(req.p("id"));
            JsonObject book = table("books").stream().filter(b -> str(b, "id").equals(str(chapter, "bookId"))).findFirst().orElse(new JsonObject());
            Courses.viewed(str(user, "id"), type, str(book, "id"), str(book, "cellBiaoti"), str(chapter, "biaoti"));
            chapter.remove("bookId");
            return ok(chapter);
        }
        String name = "4".equals(type) ? "medicines" : "5".equals(type) ? "prescriptions" : "chapters";
        String kind = "2".equals(type) ? "acupoint" : "3".equals(type) ? "diet" : "7".equals(type) ? "drug" : "book";
        JsonArray list = new JsonArray();
        for (JsonObject row : table(name)) {
            if (str(row, "id").equals(req.p("id")) && (!"chapters".equals(name) || str(row, "kind").equals(kind))) {
                list.add(row);
            }
        }
        if (list.size() == 0) {
            throw new Refusal("2", "内容不存在");
        }
        JsonObject row = list.get(0).getAsJsonObject();
        Courses.viewed(str(user, "id"), type, req.p("id"), str(row, "chapterName") + str(row, "mingcheng"), "");
        return ok(list);
    }

    private static List<JsonObject> chapters(String kind) {
        return table("chapters").stream().filter(c -> str(c, "kind").equals(kind)).collect(Collectors.toList());
    }

    /** 药膳食疗 whose name contains "search", a page of id/chapterName. */
    static JsonObject diets(Req req) {
        List<JsonObject> list = chapters("diet").stream().filter(c -> str(c, "chapterName").contains(req.p("search")))
                .collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** 中成药 first-level categories (chapters without a parent). */
    static JsonObject drugTypes(Req req) {
        JsonArray list = new JsonArray();
        chapters("drug").stream().filter(c -> str(c, "parentId").isEmpty()).forEach(list::add);
        return ok(list);
    }

    /** The groups of a 中成药 category ("typeId"), each with its drugs as childChapters. */
    static JsonObject drugGroups(Req req) {
        List<JsonObject> drugs = chapters("drug");
        JsonArray list = new JsonArray();
        for (JsonObject group : drugs) {
            if (str(group, "parentId").equals(req.p("typeId")) && !req.p("typeId").isEmpty()) {
                JsonArray children = new JsonArray();
                drugs.stream().filter(d -> str(d, "parentId").equals(str(group, "id"))).forEach(children::add);
                group.add("childChapters", children);
                list.add(group);
            }
        }
        return ok(list);
    }

    /** 中成药 (the leaves: rows with content) whose name contains "search". */
    static JsonObject drugSearch(Req req) {
        JsonArray list = new JsonArray();
        chapters("drug").stream().filter(d -> !str(d, "content").isEmpty() && str(d, "chapterName").contains(req.p("search")))
                .forEach(list::add);
        return ok(list);
    }

    /** The meridians, each with its acupoints as childChapters. */
    static JsonObject acupoints(Req req) {
        List<JsonObject> rows = chapters("acupoint");
        JsonArray list = new JsonArray();
        for (JsonObject meridian : rows) {
            if (str(meridian, "parentId").isEmpty()) {
                JsonArray points = new JsonArray();
                rows.stream().filter(p -> str(p, "parentId").equals(str(meridian, "id"))).forEach(points::add);
                meridian.add("childChapters", points);
                list.add(meridian);
            }
        }
        return ok(list);
    }

    /** The first-level categories of the books (cell), once each. */
    static JsonObject bookCells(Req req) {
        JsonArray list = new JsonArray();
        table("books").stream().map(b -> str(b, "cell")).distinct().forEach(c -> list.add(obj("id", c, "cellJianjie", c)));
        return ok(list);
    }

    /** The categories (cellJianjie) of the books of a first-level category ("cell", empty for all), once each. */
    static JsonObject bookTypes(Req req) {
        JsonArray list = new JsonArray();
        table("books").stream().filter(b -> req.p("cell").isEmpty() || str(b, "cell").equals(req.p("cell")))
                .map(b -> str(b, "cellJianjie")).distinct().forEach(t -> list.add(obj("id", t, "cellJianjie", t)));
        return ok(list);
    }

    /** A page of the books of a first-level category ("cell") and category ("type"), each empty for all, whose title contains "search". */
    static JsonObject books(Req req) {
        List<JsonObject> list = table("books").stream().filter(b -> (req.p("cell").isEmpty() || str(b, "cell").equals(req.p("cell")))
                && (req.p("type").isEmpty() || str(b, "cellJianjie").equals(req.p("type")))
                && str(b, "cellBiaoti").contains(req.p("search"))).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    /** The chapter menu of a book ("typeId"): each chapter with neirong "1" (it has text) and no sub-chapters. */
    static JsonObject bookMenu(Req req) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject c : table("bookChapters")) {
            if (str(c, "bookId").equals(req.p("typeId"))) {
                JsonObject item = obj("id", str(c, "id"), "typeid", str(c, "bookId"), "biaoti", str(c, "biaoti"), "neirong", "1");
                item.add("childs", new JsonArray());
                list.add(item);
            }
        }
        if (list.size() == 0) {
            throw new Refusal("2", "书籍不存在");
        }
        return ok(list);
    }

    /** A chapter's title and HTML text with the ids of the chapters before and after it in its book (no id at the ends). */
    private static JsonObject chapterText(String id) throws Refusal {
        List<JsonObject> all = table("bookChapters");
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i);
            if (str(c, "id").equals(id)) {
                JsonObject answer = obj("id", id, "bookId", str(c, "bookId"), "biaoti", str(c, "biaoti"), "neirong", str(c, "neirong"));
                JsonObject before = new JsonObject();
                JsonObject after = new JsonObject();
                if (i > 0 && str(all.get(i - 1), "bookId").equals(str(c, "bookId"))) {
                    before.addProperty("id", str(all.get(i - 1), "id"));
                }
                if (i + 1 < all.size() && str(all.get(i + 1), "bookId").equals(str(c, "bookId"))) {
                    after.addProperty("id", str(all.get(i + 1), "id"));
                }
                answer.add("before", before);
                answer.add("after", after);
                return answer;
            }
        }
        throw new Refusal("2", "内容不存在");
    }

    // ============================== case records ==============================

    /** This user's cases, newest change first, of a department ("classId") and containing "search". */
    static JsonObject caseList(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        String word = req.p("search");
        List<JsonObject> list = cases.stream().filter(c -> str(c, "userId").equals(userId)
                        && (req.p("classId").isEmpty() || str(c.getAsJsonObject("caseDepartmentEntity"), "id").equals(req.p("classId")))
                        && (str(c, "patientName") + str(c, "patientDes")).contains(word))
                .sorted((a, b) -> str(b, "updateTime").compareTo(str(a, "updateTime")))
                .map(JsonObject::deepCopy).collect(Collectors.toList());
        return page(list, req.p("pageIndex"), req.p("pageSize"));
    }

    static JsonObject departments(Req req) {
        JsonArray list = new JsonArray();
        table("caseDepartments").forEach(list::add);
        return ok(list);
    }

    /** The departments in which this user has cases. */
    static JsonObject userDepartments(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject d : table("caseDepartments")) {
            if (cases.stream().anyMatch(c -> str(c, "userId").equals(userId)
                    && str(c.getAsJsonObject("caseDepartmentEntity"), "id").equals(str(d, "id")))) {
                list.add(d);
            }
        }
        return ok(list);
    }

    static JsonObject saveCase(Req req) throws Refusal {
        JsonObject c = obj("id", "c" + nextCase++, "userId", str(req.user(), "id"));
        fill(c, req);
        cases.add(c);
        return ok(null);
    }

    static JsonObject updateCase(Req req) throws Refusal {
        fill(ownCase(req), req);
        return ok(null);
    }

    static JsonObject caseInfo(Req req) throws Refusal {
        return ok(ownCase(req).deepCopy());
    }

    static JsonObject deleteCase(Req req) throws Refusal {
        cases.remove(ownCase(req));
        return ok(null);
    }

    private static JsonObject ownCase(Req req) throws Refusal {
        String userId = str(req.user(), "id");
        return cases.stream().filter(c -> str(c, "id").equals(req.p("id")) && str(c, "userId").equals(userId)).findFirst()
                .orElseThrow(() -> new Refusal("2", "医案不存在"));
    }

    /** Sets a case's fields from the form as the app sends it (contact is the condition, images and imagesString the pictures). */
    private static void fill(JsonObject c, Req req) throws Refusal {
        JsonObject department = table("caseDepartments").stream().filter(d -> str(d, "id").equals(req.p("classId")))
                .findFirst().orElseThrow(() -> new Refusal("2", "请选择科室"));
        c.addProperty("patientName", req.p("name"));
        c.addProperty("patientAge", req.p("age"));
        c.addProperty("patientSex", req.p("sex"));
        c.addProperty("patientPhone", req.p("phone"));
        c.addProperty("patientDes", req.p("contact"));
        c.addProperty("patientImages", req.p("images"));
        c.addProperty("prescriptionImages", req.p("imagesString"));
        c.add("caseDepartmentEntity", department);
        c.addProperty("updateTime", now());
    }
}
