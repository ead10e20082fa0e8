/*
 * Persists session and VPN state in the private SharedPreferences file hyper_vpn_preference,
 * backing the UserSession interface. Servers, server lists, the subscription and the user are
 * stored as Gson JSON strings and decoded on read, and most getters return null when their key is
 * missing. Every setter writes through the one shared editor and commits synchronously before
 * returning. The subscription setter also drives the paid-user flag, which decides the placeholder
 * server returned when none is selected, and the feedback methods share a single next-prompt
 * timestamp.
 */
package app.main.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlarel.hypervpn.core.models.Server;
import com.zenlarel.hypervpn.core.models.Subscription;
import com.zenlarel.hypervpn.core.models.User;

import app.main.api.UserSession;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.UUID;

public class VpnPreferences extends ContextHolder implements
        UserSession {
    public final SharedPreferences preferences;
    public final Type serverListType;
    /**
     * Obtained once and reused by every setter; values put on it reach the file only at commit,
     * which each setter calls itself.
     */
    public final SharedPreferences.Editor editor;
    public Gson gson;

    public VpnPreferences(Context context) {
        super(context);
        gson = new Gson();
        preferences = context.getSharedPreferences("hyper_vpn_preference", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // The anonymous TypeToken subclass keeps the generic ArrayList<Server> type that a class
        // literal loses to erasure, so Gson builds Server elements rather than maps.
        serverListType = new TypeToken<ArrayList<Server>>() {
        }.getType();

    }

    @Override
    public void setSelectedServer(Server server) {
        // Putting null for a key removes it from SharedPreferences, so the next getSelectedServer
        // falls back to the placeholder server.
        if (server == null) {
            editor.putString("vpn_server", null);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(server);
            editor.putString("vpn_server", json);
        }
        editor.commit();
    }

    @Override
    public Server getSelectedServer() {
        String serverJson = preferences.getString("vpn_server", null);
        // With nothing stored, returns a fresh placeholder that is not saved as the selection, and
        // rewrites the VIP flag to match the paid status, so this getter changes what isVip
        // reports later. Example: a paid user gets city code 2 and isVip becomes true; a free user
        // gets code 1 and false.
        if (serverJson == null) {
            Server server = new Server();
            server.setCountryCode("fs");
            server.setCountryName("Fast server");
            server.setCity("Optimal Location");
            if (isPaidUser()) {
                server.setCityCode(2);
                setVip(true);
            } else {
                server.setCityCode(1);
                setVip(false);
            }
            return server;
        }
        return new Gson().fromJson(serverJson, Server.class);
    }

    @Override
    public boolean isPaidUser() {
        return preferences.getBoolean("vpn_is_paid_user", false);
    }

    /**
     * Stores under the free-list key that getServers reads; null removes the key, so getServers
     * returns null again.
     */
    @Override
    public void setServers(ArrayList<Server> list) {
        if (list == null) {
            editor.putString("vpn_free_server_list", null);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            editor.putString("vpn_free_server_list", json);
        }
        editor.commit();
    }

    /**
     * Reads the paid-list key, which setFavoriteServers writes; returns null when nothing is
     * stored.
     */
    @Override
    public ArrayList<Server> getFavoriteServers() {
        String favoriteList = preferences.getString("vpn_paid_server_list", null);
        if (favoriteList == null) {
            return null;
        }
        Gson gson = new Gson();
        ArrayList<Server> favoriteServers = gson.fromJson(favoriteList, serverListType);
        return favoriteServers;
    }

    /**
     * Besides the JSON detail, sets vpn_is_paid_user to whether a subscription was given, so
     * isPaidUser and the placeholder in getSelectedServer follow it. Passing null both clears the
     * detail and marks the user as not paid.
     */
    @Override
    public void setSubscription(Subscription subscription) {
        if (subscription == null) {
            editor.putString("vpn_subscription_detail", null);
            editor.putBoolean("vpn_is_paid_user", false);
            editor.commit();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(subscription);
            editor.putString("vpn_subscription_detail", json);
            editor.putBoolean("vpn_is_paid_user", true);
            editor.commit();
        }
        editor.commit();
    }

    @Override
    public Subscription getSubscription() {
        String subscription = preferences.getString("vpn_subscription_detail", null);
        if (subscription == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(subscription, Subscription.class);


    }

    @Override
    public void setFavoriteServers(ArrayList<Server> list) {
        if (list == null) {
            editor.putString("vpn_paid_server_list", null);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            editor.putString("vpn_paid_server_list", json);
        }
        editor.commit();
    }

    @Override
    public ArrayList<Server> getServers() {
        String freeList = preferences.getString("vpn_free_server_list", null);
        if (freeList == null) {
            return null;
        }
        Gson gson = new Gson();
        ArrayList<Server> freeServers = gson.fromJson(freeList, serverListType);
        return freeServers;
    }

    @Override
    public boolean isLoggedIn() {
        return preferences.getBoolean("user_login_status", false);

    }

    /**
     * Uses the shared gson field; a null user is written as the JSON text null, which getUser
     * decodes back to null.
     */
    @Override
    public void setUser(User user) {
        editor.putString("app_user", gson.toJson(user));
        editor.commit();
    }

    @Override
    public User getUser() {
        String value = preferences.getString("app_user", null);
        if (value == null) {
            return null;
        }
        return new Gson().fromJson(value, User.class);
    }

    /**
     * A zero date means no prompt was ever scheduled, so the first call schedules one three days
     * out and reports not due. After that it is due once the clock passes the stored time, and it
     * stays due until scheduleFeedbackRequest moves the date again.
     */
    @Override
    public boolean isFeedbackRequestDue() {
        if (getFeedbackRequestDate() == 0) {
            scheduleFeedbackRequest();
            return false;
        }

        return (System.currentTimeMillis() > getFeedbackRequestDate());
    }

    @Override
    public boolean isVip() {
        return preferences.getBoolean("vpn_server_paid", false);
    }

    @Override
    public boolean isRememberMe() {
        return preferences.getBoolean("is_remember_me_status", false);
    }

    @Override
    public void setVip(boolean vip) {
        editor.putBoolean("vpn_server_paid", vip);
        editor.commit();
    }

    /**
     * Returns 0 when no prompt has ever been scheduled, which the feedback methods treat as the
     * first-run marker.
     */
    public long getFeedbackRequestDate() {
        return preferences.getLong("in_app_feedback_request_date", 0);
    }

    @Override
    public void setRememberMe(boolean status) {
        editor.putBoolean("is_remember_me_status", status);
        editor.commit();
    }

    @Override
    public void setLoggedIn(boolean status) {
        editor.putBoolean("user_login_status", status);
        editor.commit();
    }

    @Override
    public void scheduleFeedbackRequest() {
        // The gap is three days the first time and seven after that. The product is computed in
        // int: 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, below the int limit of about 2.1 billion,
        // and is then widened when added to the long clock value.
        int repeatDays = (getFeedbackRequestDate() == 0) ? 3 : 7;
        long nextRequest = System.currentTimeMillis() + (repeatDays * 24 * 60 * 60 * 1000);
        editor.putLong("in_app_feedback_request_date", nextRequest);
        editor.commit();
    }

    /**
     * Generates a random UUID on first use and saves it, so each later call returns the same value
     * until the preferences are cleared.
     */
    @Override
    public String getToken() {
        String value = preferences.getString("user_unique_id", null);
        if (value != null) {
            return value;
        }
        value = UUID.randomUUID().toString();
        editor.putString("user_unique_id", value);
        editor.commit();
        return value;
    }
}
