/*
 * Empty model with no fields; both constructors do nothing and the int argument is ignored.
 */
package app.model;

public class PlaceholderModel {
    public PlaceholderModel() {
    }

    public PlaceholderModel(int flags) {
    }
}
