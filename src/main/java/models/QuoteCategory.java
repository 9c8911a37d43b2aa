/*
 * A holder filled once by its constructor. The quotes array is stored as passed, so later changes
 * to that array show through here.
 */
package models;

/**
 * One quote category: its title, its drawable resource id and its quotes.
 */
public class QuoteCategory {
    public String quote_category;
    public int cat_image;
    public String[] quotes;

    public QuoteCategory(String quote_category, int cat_image, String[] quotes) {
        this.quote_category = quote_category;
        this.cat_image = cat_image;
        this.quotes = quotes;
    }
}
