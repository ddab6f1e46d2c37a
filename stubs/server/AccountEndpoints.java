/*
 * Stand-in for the backend's account endpoints of registering and resetting a password (LoginApi on
 * ApiConfig.webHost) and the user agreement page on ApiConfig.apiHost. Verification codes, which the
 * real server sends by SMS or e-mail, are kept in state "verifyCodes" (key "type:account") and
 * printed on the console. Accounts live in state "accounts" (account -> fields, incl. "password"),
 * the store that sign-in reads.
 */
package server;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountEndpoints {
    /** type of a code requested for registering; resets use TYPE_RESET. */
    static final int TYPE_REGISTER = 1;
    static final int TYPE_RESET = 3;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(final StubServer server) {
        server.on("/api/user/getAreaList", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                List<Map<String, Object>> areas = StubServer.load("areas.json", new TypeToken<List<Map<String, Object>>>() {
                }.getType());
                return StubServer.ok("data", areas);
            }
        });

        server.on("/api/user/getVerifyCode", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                String phone = request.param("phone");
                String areaCode = request.param("areaCode");
                int type = parseType(request.param("type"));
                if (isEmpty(phone)) {
                    return StubServer.fail(10101, "手机号不能为空");
                }
                if ("86".equals(areaCode) && !phone.matches("1\\d{10}")) {
                    return StubServer.fail(10102, "手机号格式不正确");
                }
                boolean exists = type == TYPE_RESET ? findPhoneAccount(server, phone, areaCode) != null : findAccount(server, phone) != null;
                Map<String, Object> refused = checkAccountFor(exists, type, "该手机号已注册", "该手机号未注册");
                if (refused != null) {
                    return refused;
                }
                return sendCode(server, type, phone, "[sms] +" + areaCode + " " + phone);
            }
        });

        server.on("/api/user/requestVerifyCode", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                String email = request.param("email");
                int type = parseType(request.param("type"));
                if (isEmpty(email)) {
                    return StubServer.fail(10103, "邮箱不能为空");
                }
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return StubServer.fail(10104, "邮箱格式不正确");
                }
                Map<String, Object> refused = checkAccountFor(findAccount(server, email) != null, type, "该邮箱已注册", "该邮箱未注册");
                if (refused != null) {
                    return refused;
                }
                return sendCode(server, type, email, "[mail] " + email);
            }
        });

        server.on("/api/user/signUp", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                String account = request.param("account");
                String password = request.param("password");
                if (isEmpty(account)) {
                    return StubServer.fail(10101, "手机号不能为空");
                }
                if (findAccount(server, account) != null) {
                    return StubServer.fail(10105, "该手机号已注册");
                }
                Map<String, Object> refused = checkCode(server, TYPE_REGISTER, account, request.param("vcode"));
                if (refused == null) {
                    refused = checkPassword(password);
                }
                if (refused != null) {
                    return refused;
                }
                Map<String, Object> fields = new LinkedHashMap<String, Object>();
                fields.put("password", password);
                fields.put("areaCode", request.param("areaCode"));
                fields.put("id", String.valueOf(100000 + RANDOM.nextInt(900000)));
                String nickname = request.param("nickname");
                fields.put("username", isEmpty(nickname) ? "用户" + account.substring(Math.max(0, account.length() - 4)) : nickname);
                accounts(server).put(account, fields);
                codes(server).remove(TYPE_REGISTER + ":" + account);
                return signedIn(server, account, fields);
            }
        });

        server.on("/api/user/resetPasswordWithAreaCode", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                String account = request.param("account");
                return reset(server, findPhoneAccount(server, account, request.param("areaCode")), account,
                        request.param("vcode"), request.param("password"), "该手机号未注册");
            }
        });

        server.on("/api/user/resetPassword", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                String account = request.param("account");
                return reset(server, findAccount(server, account), account, request.param("vcode"), request.param("password"), "该邮箱未注册");
            }
        });

        server.on("/protocol.html", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) throws Exception {
                return new String(Files.readAllBytes(new File("stubs/server", "protocol.html").toPath()), StandardCharsets.UTF_8);
            }
        });
    }

    /** Sets a new password after checking the reset code that was sent to the account. */
    private static Map<String, Object> reset(StubServer server, Map<String, Object> fields, String account, String vcode, String password,
                                             String unknown) {
        if (fields == null) {
            return StubServer.fail(10106, unknown);
        }
        Map<String, Object> refused = checkCode(server, TYPE_RESET, account, vcode);
        if (refused == null) {
            refused = checkPassword(password);
        }
        if (refused != null) {
            return refused;
        }
        fields.put("password", password);
        codes(server).remove(TYPE_RESET + ":" + account);
        return StubServer.ok();
    }

    /** The reply of a sign-in: a new token and the profile, the account's fields without its secrets. */
    static Map<String, Object> signedIn(StubServer server, String account, Map<String, Object> fields) {
        Map<String, Object> profile = new LinkedHashMap<String, Object>(fields);
        profile.remove("password");
        profile.remove("areaCode");
        Map<String, Object> reply = StubServer.ok("token", server.signIn(account));
        reply.put("profile", profile);
        return reply;
    }

    /** A register code only for a new account, a reset code only for an existing one. */
    private static Map<String, Object> checkAccountFor(boolean exists, int type, String taken, String unknown) {
        if (type == TYPE_REGISTER && exists) {
            return StubServer.fail(10105, taken);
        }
        if (type == TYPE_RESET && !exists) {
            return StubServer.fail(10106, unknown);
        }
        return null;
    }

    private static Map<String, Object> checkCode(StubServer server, int type, String account, String vcode) {
        if (isEmpty(vcode)) {
            return StubServer.fail(10107, "验证码不能为空");
        }
        if (!vcode.equals(codes(server).get(type + ":" + account))) {
            return StubServer.fail(10108, "验证码错误或已失效");
        }
        return null;
    }

    private static Map<String, Object> checkPassword(String password) {
        if (isEmpty(password) || password.length() < 6 || password.length() > 16) {
            return StubServer.fail(10109, "密码长度应为6~16位字符");
        }
        return null;
    }

    /**
     * Keeps a new code for the account and prints it where the real server would send it. The reply
     * does not carry it: sign-up and reset check it here.
     */
    private static Map<String, Object> sendCode(StubServer server, int type, String account, String to) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        codes(server).put(type + ":" + account, code);
        System.out.println(to + " verification code: " + code);
        return StubServer.ok();
    }

    /** The account stored under this name, or the one whose "email" field it is. */
    static Map<String, Object> findAccount(StubServer server, String account) {
        Map<String, Map<String, Object>> accounts = accounts(server);
        if (account == null) {
            return null;
        }
        if (accounts.containsKey(account)) {
            return accounts.get(account);
        }
        for (Map<String, Object> fields : accounts.values()) {
            if (account.equalsIgnoreCase(String.valueOf(fields.get("email")))) {
                return fields;
            }
        }
        return null;
    }

    /** The account of a phone number, in the given area when the request names one, as sign-in matches it. */
    static Map<String, Object> findPhoneAccount(StubServer server, String phone, String areaCode) {
        Map<String, Object> fields = phone == null ? null : accounts(server).get(phone);
        Object stored = fields == null ? null : fields.get("areaCode");
        if (fields != null && areaCode != null && !areaCode.equals(stored == null ? "86" : String.valueOf(stored))) {
            return null;
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> accounts(StubServer server) {
        Map<String, Map<String, Object>> accounts = (Map<String, Map<String, Object>>) server.state.get("accounts");
        if (accounts == null) {
            accounts = new LinkedHashMap<String, Map<String, Object>>();
            server.state.put("accounts", accounts);
        }
        return accounts;
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> codes(StubServer server) {
        Map<String, String> codes = (Map<String, String>) server.state.get("verifyCodes");
        if (codes == null) {
            codes = new LinkedHashMap<String, String>();
            server.state.put("verifyCodes", codes);
        }
        return codes;
    }

    private static int parseType(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
