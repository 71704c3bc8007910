/*
 * Empty DescriptionEventListener implementation, so a subclass overrides only the callbacks it
 * needs.
 */
package jp.co.cydelix.common;

public class DescriptionEventAdapter implements DescriptionEventListener {
    public void descriptionBegin(DescriptionEvent e) {}
    public void descriptionEnd(DescriptionEvent e) {}
}
