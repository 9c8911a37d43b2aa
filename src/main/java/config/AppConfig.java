/*
 * Holds one global static switch that starts false until some code sets it.
 */
package config;

/**
 * App-wide switches. flag is cleared when the status saver opens.
 */
public class AppConfig
{
    public static boolean flag = false;
}
