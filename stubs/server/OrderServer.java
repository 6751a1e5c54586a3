/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on this machine with its
 * data in data.json beside it. POSTs are form-encoded and answered by their model/method as
 * {"code":200,"msg":"..","data":..}; GET serves the organization list page and customers' pictures.
 * Orders are kept in memory. Start: mvn -B compile exec:java (port 18089, or the first argument).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderServer {
    private static final Path DIR = Paths.get("stubs", "server");
    /** The orders added, each the form that was sent plus orderId, orderStatus and orderTime. */
    public final List<Map<String, String>> orders = new ArrayList<>();
    private final JsonObject data;
    private final HttpServer http;

    public OrderServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        new OrderServer(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (!"POST".equals(exchange.getRequestMethod())) {
            if (path.equals("organizationlist")) {
                StringBuilder page = new StringBuilder("<html><body><ul>");
                for (JsonElement org : data.getAsJsonArray("organizations")) {
                    page.append("<li>").append(org.getAsJsonObject().get("name").getAsString()).append("</li>");
                }
                send(exchange, 200, "text/html; charset=utf-8", page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".png") && Files.exists(DIR.resolve(path))) {
                send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve(path)));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        switch (form.get("model") + "/" + form.get("method")) {
            case "programType/selectOption":
                reply(exchange, 200, find("options", "itemsType", form.get("itemsType")));
                break;
            case "civilized/org/menuList":
                reply(exchange, 200, data.getAsJsonArray("organizations"));
                break;
            case "civilized/order/add":
                form.put("orderId", String.valueOf(orders.size() + 1));
                form.put("orderStatus", "1");
                form.put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                orders.add(form);
                JsonObject added = new JsonObject();
                added.addProperty("orderId", form.get("orderId"));
                reply(exchange, 200, added);
                break;
            case "civilized/order/details":
                Map<String, String> order = orders.stream().filter(o -> o.get("orderId").equals(form.get("orderId")))
                        .findFirst().orElse(null);
                reply(exchange, order == null ? 404 : 200, order == null ? null : details(order, host));
                break;
            default:
                reply(exchange, 404, null);
        }
    }

    /** The order as the details screen reads it, with its type's and customer's names and the picture's address. */
    private JsonObject details(Map<String, String> order, String host) {
        JsonObject details = new JsonObject();
        JsonArray types = find("options", "itemsValue", order.get("orderType"));
        JsonArray customers = find("customers", "customerId", order.get("customerId"));
        JsonObject customer = customers.isEmpty() ? new JsonObject() : customers.get(0).getAsJsonObject();
        details.addProperty("customerImg", customer.has("customerImg") ? host + customer.get("customerImg").getAsString() : "");
        details.addProperty("customerName", customer.has("customerName") ? customer.get("customerName").getAsString() : "");
        details.addProperty("orderTime", order.get("orderTime"));
        details.addProperty("orderType", types.isEmpty() ? order.get("orderType") : types.get(0).getAsJsonObject().get("itemsName").getAsString());
        details.addProperty("orderContent", order.get("orderContent"));
        details.addProperty("orderAddress", order.get("orderAddress"));
        details.addProperty("serviceBeginTime", order.get("orderStartTime"));
        details.addProperty("serviceEndTime", order.get("orderEndTime"));
        details.addProperty("orderStatus", order.get("orderStatus"));
        return details;
    }

    /** The entries of the data's list whose key holds value. */
    private JsonArray find(String list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : data.getAsJsonArray(list)) {
            if (entry.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(entry);
            }
        }
        return found;
    }

    private void reply(HttpExchange exchange, int code, JsonElement body) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", code == 200 ? "成功" : "未找到");
        reply.add("data", body);
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
