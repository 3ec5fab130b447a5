// EJS stand-in: a language of a simulation's texts and pages.
package org.colos.ejs.library.utils;

public class LocaleItem {
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  public static LocaleItem getLocaleItem(String name) { return name == null ? null : new LocaleItem(name); }
  public boolean isDefaultItem() { return name.equals("_default_"); }
  @Override public boolean equals(Object other) { return other instanceof LocaleItem && name.equals(((LocaleItem) other).name); }
  @Override public int hashCode() { return name.hashCode(); }
}
