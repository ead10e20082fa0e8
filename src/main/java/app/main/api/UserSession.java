/*
 * Contract for persisted session state: login and remember-me flags, user and token, subscription,
 * VIP flag, server lists, selected server and feedback timing. SubscriptionManager uses
 * VpnPreferences through this interface.
 */
package app.main.api;

import com.zenlarel.hypervpn.core.models.Server;
import com.zenlarel.hypervpn.core.models.Subscription;
import com.zenlarel.hypervpn.core.models.User;

import java.util.ArrayList;

public interface UserSession {

    boolean isLoggedIn();

    User getUser();

    void setUser(User user);

    Subscription getSubscription();

    void setSubscription(Subscription subscription);

    String getToken();

    boolean isFeedbackRequestDue();

    boolean isVip();

    ArrayList<Server> getServers();

    ArrayList<Server> getFavoriteServers();

    Server getSelectedServer();

    /**
     * When this is true, SubscriptionManager leaves the stored subscription untouched.
     */
    boolean isPaidUser();

    void setServers(ArrayList<Server> servers);

    void setFavoriteServers(ArrayList<Server> servers);

    void setSelectedServer(Server server);

    void setLoggedIn(boolean loggedIn);

    void setVip(boolean vip);

    void setRememberMe(boolean rememberMe);

    boolean isRememberMe();

    void scheduleFeedbackRequest();
}
