package com.telrania.lively;

/**
 * One row of RatingDatabase's rateme table: an id and a name.
 */
public class Item {
    private int id;
    private String name;

    public Item(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
