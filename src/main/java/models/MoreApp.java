/*
 * Holds three strings, public and also readable through getters. Each one stays null until it is
 * assigned.
 */
package models;

/**
 * One entry of the config server's more-apps list: shown by MoreAppsAdapter (logo and name), its
 * link opened on a tap.
 */
public class MoreApp
{
    public String name;
    public String logo;
    public String link;

    public String getName()
    {
        return name;
    }

    public String getLogo()
    {
        return logo;
    }

    public String getLink()
    {
        return link;
    }
}
