// EJS stand-in: a description page of one language and its label.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String label, link;

  public HtmlPageInfo(LocaleItem localeItem, String label, String link) {
    this.localeItem = localeItem;
    this.label = label;
    this.link = link;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public String getLabel() { return label; }
  public String getLink() { return link; }
}
