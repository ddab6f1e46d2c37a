/*
 * Stand-in for the backend's new-station application (ZzApi.applyNewPlug on ApiConfig.webHost). An
 * application is checked as the backend would (signed in, for the signed-in user, the fields present and
 * well formed) and stored in state "applications": a list of the stored applications, each the
 * account it came from, an id, and the fields as sent.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApplyEndpoints {
    static final String[] FIELDS = {"lat", "lng", "province", "city", "district", "address", "addressExt",
            "quantity", "carType", "uid", "username", "areaOtherRequirement", "email", "phone"};

    @SuppressWarnings("unchecked")
    static List<Map<String, String>> applications(StubServer server) {
        List<Map<String, String>> list = (List<Map<String, String>>) server.state.get("applications");
        if (list == null) {
            list = new ArrayList<Map<String, String>>();
            server.state.put("applications", list);
        }
        return list;
    }

    static void register(final StubServer server) {
        applications(server);
        server.on("/api/apply/applyNewPlug", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                Map<String, Object> refusedUser = ShareEndpoints.refuseUser(server, request);
                if (refusedUser != null) {
                    return refusedUser;
                }
                String refused = refuse(request);
                if (refused != null) {
                    return StubServer.fail(10501, refused);
                }
                Map<String, String> application = new LinkedHashMap<String, String>();
                application.put("account", request.account);
                application.put("id", String.valueOf(applications(server).size() + 1));
                for (String field : FIELDS) {
                    application.put(field, request.param(field));
                }
                applications(server).add(application);
                return StubServer.ok("id", application.get("id"));
            }
        });
    }

    /** Why the application cannot be taken, or null when it can. */
    private static String refuse(StubServer.Request request) {
        try {
            double lat = Double.parseDouble(request.param("lat"));
            double lng = Double.parseDouble(request.param("lng"));
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || (lat == 0 && lng == 0)) {
                return "位置不正确";
            }
        } catch (RuntimeException e) {
            return "位置不正确";
        }
        if (empty(request.param("address"))) {
            return "地址不能为空";
        }
        int quantity;
        try {
            quantity = Integer.parseInt(request.param("quantity"));
        } catch (RuntimeException e) {
            quantity = 0;
        }
        if (quantity < 1 || quantity > 99) {
            return "车位数量应为1到99";
        }
        if (empty(request.param("username"))) {
            return "请输入姓名";
        }
        String email = request.param("email");
        if (empty(email) || !email.matches("[A-Za-z0-9._]+@[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+")) {
            return "邮箱地址不正确";
        }
        String phone = request.param("phone");
        if (empty(phone) || !phone.matches("[0-9][0-9-]{5,18}[0-9]")) {
            return "电话号码不正确";
        }
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
