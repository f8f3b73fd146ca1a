package app.profile.view;

/**
 * Online service kinds, each holding its login address or null.
 */
public enum OnlineServiceType {

    ONLINE_QSERVICES("https://portal.example/onlineQService/login"),
    OTHER(null);

    public String service;

    OnlineServiceType(String url){
        service = url;
    }

}
