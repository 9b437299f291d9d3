// Stand-in for the app's own backend, which cannot be reached from here: a small HTTP server on
// 127.0.0.1 doing the work of each call the app makes (see the class comment below).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.cos.xml.CosXmlService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own backend (the service behind VPService), which cannot be reached
 * here. A small HTTP server on 127.0.0.1 that does the work of each call, keeping its state in
 * memory:
 * config/get (config beans from stubs/data/backend/config.json, the user's channel, and a VIP tag
 * that answers not VIP unless setVip(true) is called), log/report (stored), order/create (an order
 * with an order string for a known product), video/list (stubs/data/backend/videos.json, or the list given to setVideos) and the
 * feedback calls (forms, history, messages). Every answer is wrapped as {code, msg, data} with data
 * a JSON string, the form the app's SecondaryInterceptor unwraps.
 * Start it with main (port as the first argument, 0 or none for a free one), or startShared() in
 * tests; both point the app's base-URL setting (system property privatehour.baseUrl) at it.
 */
public final class BackendServer {
    public static final String BASE_URL_PROPERTY = "privatehour.baseUrl";
    private static final int TEXT_ME = 1;
    private static final int TEXT_OTHER = 2;
    private static final String[][] PROBLEM_TYPES = {
            {"100", "PAYMENT"}, {"101", "REFUND"}, {"102", "ORDER"}, {"103", "ACCOUNT"},
            {"104", "FUNCTION"}, {"105", "REPORT"}, {"106", "OTHER"}};
    private static BackendServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Path dataDir;
    private volatile boolean vip;
    private volatile boolean failing;
    private volatile String channel;
    private volatile String videosJson;
    private final List<JsonObject> reportLogs = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> forms = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, List<JsonObject>> messages = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> requestPaths = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** One server per process, on a free port; the base-URL setting points at it. */
    public static synchronized BackendServer startShared() throws IOException {
        if (shared == null) {
            shared = new BackendServer(0, Paths.get(System.getProperty("backend.data", "stubs/data/backend")));
            shared.start();
        }
        shared.reset();
        return shared;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer(port, Paths.get(System.getProperty("backend.data", "stubs/data/backend")));
        server.start();
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    public void start() {
        server.start();
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets every stored call and sets the defaults again: not VIP, answering, data-file channel. */
    public void reset() {
        vip = false;
        failing = false;
        channel = null;
        videosJson = null;
        reportLogs.clear();
        orders.clear();
        forms.clear();
        messages.clear();
        requestPaths.clear();
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /** While failing, every call answers HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** Replaces the served video list (a JSON array as in videos.json) until reset. */
    public void setVideos(String json) {
        this.videosJson = json;
    }

    public List<JsonObject> reportLogs() {
        return new ArrayList<>(reportLogs);
    }

    public List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    public List<JsonObject> forms() {
        return new ArrayList<>(forms);
    }

    public List<String> requestPaths() {
        return new ArrayList<>(requestPaths);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requestPaths.add(path);
        try {
            if (failing) {
                send(exchange, 500, "{\"code\":500,\"msg\":\"unavailable\"}");
                return;
            }
            // Agreement pages and videos are files of the data folder; uploaded pictures lie where
            // the COS stand-in copied them.
            String prefix = path.substring(1, Math.max(1, path.indexOf('/', 1)));
            Path root = "pages".equals(prefix) || "videos".equals(prefix) ? dataDir.resolve(prefix)
                    : "cos".equals(prefix) ? CosXmlService.storageDir().toPath() : null;
            if (root != null) {
                Path file = root.resolve(path.substring(prefix.length() + 2)).normalize();
                sendFile(exchange, file.startsWith(root) && Files.isRegularFile(file) ? file : null);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Object data;
            switch (path) {
                case "/config/get": data = config(request); break;
                case "/log/report": reportLogs.add(request); data = null; break;
                case "/order/create": data = order(request); break;
                case "/video/list": data = videos(); break;
                case "/feedback/submit": data = submit(request); break;
                case "/feedback/history": data = history(); break;
                case "/feedback/messages": data = messagesOf(request.get("type").getAsInt()); break;
                case "/feedback/send": data = sendMessage(request); break;
                default:
                    send(exchange, 404, "{\"code\":404,\"msg\":\"no such call\"}");
                    return;
            }
            if (data == null && !path.equals("/log/report")) {
                send(exchange, 200, "{\"code\":400,\"msg\":\"bad request\"}");
                return;
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "ok");
            envelope.addProperty("data", data == null ? "" : gson.toJson(data));
            send(exchange, 200, gson.toJson(envelope));
        } catch (RuntimeException e) {
            send(exchange, 200, "{\"code\":400,\"msg\":" + gson.toJson(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** The video list of the data file, each relative address made absolute on this server. */
    private JsonArray videos() throws IOException {
        JsonArray videos = JsonParser.parseString(videosJson != null ? videosJson : read("videos.json")).getAsJsonArray();
        for (JsonElement video : videos) {
            String url = video.getAsJsonObject().get("vedioUrl").getAsString();
            if (!url.contains("://")) {
                video.getAsJsonObject().addProperty("vedioUrl", baseUrl() + url);
            }
        }
        return videos;
    }

    private JsonObject config(JsonObject request) throws IOException {
        JsonObject file = JsonParser.parseString(read("config.json")).getAsJsonObject();
        JsonObject beans = file.getAsJsonObject("beans");
        JsonArray configBeans = new JsonArray();
        String ids = request.has("ids") ? request.get("ids").getAsString() : "";
        for (String id : ids.split(",")) {
            if (id.isEmpty()) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("id", id);
            bean.addProperty("jsonContent", beans.has(id) ? gson.toJson(beans.get(id)) : "");
            configBeans.add(bean);
        }
        JsonObject extend = new JsonObject();
        extend.addProperty("channel", channel != null ? channel : file.get("channel").getAsString());
        extend.addProperty("userId", "user-1");
        extend.addProperty("campaign", file.get("campaign").getAsString());
        extend.addProperty("userVipTag", vip ? 1 : 0);
        extend.addProperty("userShowXspTag", file.get("userShowXspTag").getAsInt());
        JsonObject answer = new JsonObject();
        answer.add("configBeans", configBeans);
        answer.add("extendJson", extend);
        return answer;
    }

    private JsonObject order(JsonObject request) throws IOException {
        JsonObject beans = JsonParser.parseString(read("config.json")).getAsJsonObject().getAsJsonObject("beans");
        String skuId = request.get("skuId").getAsString();
        for (JsonElement product : beans.getAsJsonObject("all_paid_sku").getAsJsonArray("products")) {
            JsonObject p = product.getAsJsonObject();
            if (p.get("id").getAsString().equals(skuId)) {
                String orderNo = "order-" + (orders.size() + 1);
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", orderNo);
                order.addProperty("orderStr", "out_trade_no=" + orderNo + "&subject=" + p.get("storeName").getAsString()
                        + "&total_amount=" + p.get("amount").getAsString() + "&sign=" + UUID.randomUUID());
                orders.add(order);
                return order;
            }
        }
        return null;
    }

    private Boolean submit(JsonObject form) {
        forms.add(form);
        int type = form.get("feedback_type").getAsInt();
        addMessage(type, TEXT_ME, form.get("describe_content").getAsString());
        addMessage(type, TEXT_OTHER, "We have received your feedback and will answer soon.");
        return Boolean.TRUE;
    }

    private JsonArray history() {
        JsonArray list = new JsonArray();
        synchronized (forms) {
            for (JsonObject form : forms) {
                JsonObject item = new JsonObject();
                item.addProperty("feedbackProblemType", problemTypeName(form.get("feedback_type").getAsInt()));
                item.addProperty("hasNewMsg", false);
                item.addProperty("feedbackState", "PROCESSING");
                list.add(item);
            }
        }
        return list;
    }

    private Boolean sendMessage(JsonObject request) {
        String text = request.get("feedbackMessage").getAsString();
        int type = request.get("type").getAsInt();
        try {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            messagesOf(type).add(message);
        } catch (RuntimeException notJson) {
            addMessage(type, TEXT_ME, text);
        }
        return Boolean.TRUE;
    }

    private List<JsonObject> messagesOf(int type) {
        return messages.computeIfAbsent(type, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private void addMessage(int problemType, int messageType, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("type", messageType);
        message.addProperty("content", content);
        message.addProperty("timestamp", System.currentTimeMillis());
        messagesOf(problemType).add(message);
    }

    private static String problemTypeName(int id) {
        for (String[] type : PROBLEM_TYPES) {
            if (type[0].equals(String.valueOf(id))) return type[1];
        }
        return "NONE";
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    private static void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (file == null) {
            send(exchange, 404, "", "text/plain");
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body, "application/json");
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
