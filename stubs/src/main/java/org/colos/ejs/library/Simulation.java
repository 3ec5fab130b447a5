// EJS stand-in: runs a model: animation, view updates, description window, locale, arguments.
package org.colos.ejs.library;

import java.awt.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

import javax.swing.*;

import org.colos.ejs.library.utils.*;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static final Properties ejsStrings = new Properties();
  private static String pathToLibrary;
  static {
    try (InputStream in = Simulation.class.getResourceAsStream("resources/ejs_res.properties")) {
      ejsStrings.load(in);
    } catch (Exception exc) {
      System.err.println("The EJS texts could not be read: " + exc);
    }
  }

  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, descriptionVisible;
  private volatile boolean ended;
  private int fps = 10, stepsPerDisplay = 1, generation;
  private volatile Thread animation;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private JFrame description;
  private final JTabbedPane descriptionPages = new JTabbedPane();

  public static void setPathToLibrary(String path) {
    if (new File(path).isDirectory()) pathToLibrary = path;
  }

  public static String getEjsString(String key) { return ejsStrings.getProperty(key, key); }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();
  public boolean isPaused() { return animation == null; }

  public synchronized void play() {
    if (animation != null || ended) return;
    animation = new Thread(this::animate);
    animation.start();
  }

  public synchronized void pause() { animation = null; }

  private void animate() {
    Thread self = Thread.currentThread();
    while (true) {
      long start = System.currentTimeMillis();
      int stepped;
      synchronized (this) {
        if (animation != self) return;
        for (int i = 0; i < stepsPerDisplay; i++) {
          model._stepModel();
          model._updateModel();
        }
        stepped = generation;
      }
      try { // a reset or the end in between makes this display stale
        SwingUtilities.invokeAndWait(() -> {
          synchronized (this) {
            if (stepped == generation && !ended) view.update();
          }
        });
        Thread.sleep(Math.max(1, 1000 / fps - (System.currentTimeMillis() - start)));
      } catch (Exception exc) {
        exc.printStackTrace();
      }
    }
  }

  public synchronized void reset() {
    pause();
    model._resetModel();
    initialize();
    if (autoplay) play();
  }

  public synchronized void initialize() {
    generation++;
    view.initialize();
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean resetModel) {
    localeItem = item;
    setViewLocale();
    if (resetModel) reset();
  }

  protected void setViewLocale() { }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
    URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
    if (url == null) {
      System.err.println("Description page not found: " + name);
      return;
    }
    try (InputStream in = url.openStream()) {
      JEditorPane page = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
      page.setEditable(false);
      descriptionPages.addTab(info.getLabel(), new JScrollPane(page));
      if (description == null) (description = new JFrame(getEjsString("Description"))).add(descriptionPages);
      description.setSize(width, height);
      descriptionVisible |= visible;
    } catch (IOException exc) {
      System.err.println("Description page not readable: " + url);
    }
  }

  public void recreateDescriptionPanel() {
    if (!descriptionVisible) return;
    description.setLocationRelativeTo(null);
    description.setVisible(true);
  }

  public void processArguments(String[] args) {
    for (int i = 0; args != null && i < args.length; i++) {
      if (args[i].equals("-_lookAndFeel")) i++;
      else if (!args[i].matches("-_(doNot)?[dD]ecorateWindows")) System.err.println("Unknown argument: " + args[i]);
    }
  }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  public void setEnded() {
    ended = true;
    pause();
  }

  public synchronized void onExit() {
    pause();
    for (String name : getWindowsList()) {
      Component window = view.getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    if (description != null) description.dispose();
    model._freeMemory();
  }
}
