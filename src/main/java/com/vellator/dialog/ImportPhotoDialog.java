/*
 * Collects photo sources and a storage choice in a modal dialog. Source paths build up in one text
 * area, typed or dropped onto it, each followed by " # ", while four grouped radio buttons choose
 * between copying into a directory, moving into a directory, the database option and keeping the
 * photos on their media. confirm checks every source, sets the mode flags and target path and
 * hides the dialog, so showDialog returns true; cancel hides it with false. The results are left
 * in package fields and in getTargetPath.
 */
package com.vellator.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.io.File;
import java.text.DateFormat;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.DatabaseType;

public final class ImportPhotoDialog extends JDialog implements java.awt.dnd.DropTargetListener {

  private JPanel panel = new JPanel();
  private JLabel importLabel = new JLabel();
  private JLabel storageLabel = new JLabel();
  JTextArea sourcePaths = new JTextArea();
  private JButton browseImportButton = new JButton();
  private JButton clearSelectionButton = new JButton();
  private JTextArea importExplanation = new JTextArea();
  private JTextArea copyDirExplanation = new JTextArea();
  private JTextArea moveDirExplanation = new JTextArea();
  private JTextArea copyDbExplanation = new JTextArea();
  private JRadioButton copyToDirRadio = new JRadioButton();
  private JRadioButton moveToDirRadio = new JRadioButton();
  JTextArea copyDirPath = new JTextArea();
  JTextArea moveDirPath = new JTextArea();
  private JRadioButton copyDbRadio = new JRadioButton();
  private JRadioButton keepOnCdRadio = new JRadioButton();
  private JTextArea keepOnCdExplanation = new JTextArea();
  JLabel cdLabel = new JLabel();
  JTextArea cdLabelField = new JTextArea();
  JButton copyBrowseButton = new JButton();
  JButton moveBrowseButton = new JButton();
  private JButton okButton = new JButton();
  private JButton cancelButton = new JButton();
  private JButton helpButton = new JButton();
  private JPanel buttonPanel = new JPanel();
  private ButtonGroup radioGroup = new ButtonGroup();

  /**
   * Raw text of the source area as captured by confirm, with the " # " separators still in it.
   */
  String sourcePathText;
  /**
   * Target directory for copy and move: the copy path text, or the move path text when the move
   * radio is chosen; set only by confirm.
   */
  private String destinationDir;
  /**
   * Directory of the last source confirm checked: the source itself when it is a directory, else
   * its parent; getTargetPath returns it in keep-on-media mode.
   */
  private String selectedPath;
  /**
   * jbInit rebuilds this from the ALBUMPH1 text and a medium date; confirm then replaces it with
   * the name of each directory source, so the last directory wins.
   */
  String albumName = " ";
  String cdLabelValue = "";
  /**
   * confirm sets these three together: copyMode is true for copy and move, moveMode only for move,
   * keepOnCd only for the media radio; the database radio leaves both copyMode and keepOnCd false.
   */
  boolean copyMode = true;
  boolean keepOnCd = false;
  boolean moveMode = false;
  /**
   * Starts as the user data directory; jbInit extends it with the per-user folder, and both
   * default target paths are built under it.
   */
  String baseDir = StartupUtil.userDataDir;
  /**
   * Value returned by showDialog; confirm sets it to true only after every check passes and, in
   * copy modes, the target directory exists.
   */
  private boolean confirmed = false;
  /**
   * Action commands set on the copy, move, database and media radios, in that order; each action
   * event from those buttons carries one of them.
   */
  String copyCommand = "impdir";
  String moveCommand = "movedir";
  String dbCommand = "importdb";
  String cdCommand = "CDDVD";
  private boolean notified = false;

  public ImportPhotoDialog() {
    this(null);
  }

  public ImportPhotoDialog(Frame owner) {
    super(owner, AppSupport.messages.getString("IMPORTPHOTO"), true);
    try {
      // The DropTarget constructor attaches itself to sourcePaths, so drops onto the source area
      // reach drop below.
      DropTarget dt = new DropTarget(sourcePaths, this);
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds every component at absolute bounds on null layouts and computes the default copy and
   * move paths; the copy radio starts selected, so the move path and its browse button start
   * disabled.
   */
  private void jbInit() throws Exception {
    panel.setLayout(null);
    this.getContentPane().setLayout(null);
    panel.setBounds(new Rectangle(10, 5, 660, 710));
    this.setSize(680, 720);
    this.setVisible(false);

    clearSelectionButton.setBounds(new Rectangle(520, 80, 134, 25));
    clearSelectionButton.setText(AppSupport.messages.getString("CLEARSEL"));
    clearSelectionButton.addActionListener(new ClearSelectionListener(this, this));

    importExplanation.setOpaque(false);
    importExplanation.setEditable(false);
    importExplanation.setFont(AppSupport.boldFont);
    importExplanation.append(AppSupport.messages.getString("PHOTOEXP1"));
    importExplanation.append(AppSupport.messages.getString("PHOTOEXP2"));
    importExplanation.append(AppSupport.messages.getString("PHOTOEXP3"));
    importExplanation.setLineWrap(true);
    importExplanation.setWrapStyleWord(true);
    importExplanation.setBounds(new Rectangle(15, 190, 645, 87));

    browseImportButton.addActionListener(new ImportBrowseListener(this, this));

    storageLabel.setText(AppSupport.messages.getString("SELSTORAGEOPTION"));
    storageLabel.setFont(AppSupport.defaultFont);
    storageLabel.setBounds(new Rectangle(0, 270, 500, 20));

    copyToDirRadio.setText(AppSupport.messages.getString("COPINTODIR"));
    copyToDirRadio.setActionCommand(copyCommand);
    copyToDirRadio.setBounds(new Rectangle(0, 295, 500, 20));
    copyToDirRadio.setFont(AppSupport.defaultFont);

    copyDirPath.setBorder(BorderFactory.createLineBorder(Color.black));
    // padded so that the name always has at least 8 characters
    String fullName = StartupUtil.userSettings.lastName + StartupUtil.userSettings.firstName +
        "aaaaaaaa";
    // With last name Ab and first name Cd the text is AbCdaaaaaaaa; its first 8 characters,
    // AbCdaaaa, become the folder name once any character in invalidFileChars has turned into an
    // underscore.
    String shortName = fullName.substring(0, 8);
    String userFolder = StartupUtil.replaceChars(shortName, StartupUtil.invalidFileChars, "_".charAt(0));
    // Without a trailing separator the base becomes base, user folder, then photo, and that
    // directory is created if missing; with one, only the user folder is appended and nothing is
    // created.
    if (!baseDir.endsWith(AppSupport.fileSeparator)) {
      baseDir += AppSupport.fileSeparator + userFolder + AppSupport.fileSeparator + "photo";
      File baseFile = new File(baseDir);
      if (!baseFile.exists()) {
        baseFile.mkdirs();
      }
    }
    else {
      baseDir += userFolder;
    }
    // The default copy folder name is the current date and time in long-date, short-time form,
    // with invalid file characters replaced, passed to uniqueFileName together with baseDir.
    DateFormat df1 = DateFormat.getDateTimeInstance(DateFormat.LONG,
        DateFormat.SHORT);
    String s = df1.format(new java.util.Date());
    String date2file = StartupUtil.replaceChars(s, StartupUtil.invalidFileChars, "_".charAt(0));
    String dirName = StartupUtil.uniqueFileName(baseDir, date2file);
    copyDirPath.setText(baseDir + AppSupport.fileSeparator + dirName);

    DateFormat df2 = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    String shortDate = df2.format(new java.util.Date());
    albumName = AppSupport.messages.getString("ALBUMPH1") + " " + shortDate;

    copyDirPath.setBounds(new Rectangle(35, 320, 480, 25));
    copyBrowseButton.setBounds(new Rectangle(520, 320, 134, 25));
    copyBrowseButton.setText(AppSupport.messages.getString("PARCOUR"));
    copyBrowseButton.addActionListener(new CopyBrowseListener(this, this));

    copyDirExplanation.setOpaque(false);
    copyDirExplanation.setEditable(false);
    copyDirExplanation.setFont(AppSupport.boldFont);
    copyDirExplanation.append(AppSupport.messages.getString("COPYINTODIREXP"));
    // The backup warning is appended only when the database is not HSQL.
    if (AppSettings.getInstance().isEnabled(DatabaseType.HSQL)) {
    }
    else {
      copyDirExplanation.append(" " + AppSupport.messages.getString("BACKUPWARNING"));
    }
    copyDirExplanation.setBounds(new Rectangle(35, 350, 630, 50));
    copyDirExplanation.setLineWrap(true);
    copyDirExplanation.setWrapStyleWord(true);

    moveToDirRadio.setText(AppSupport.messages.getString("MOVEINTODIR"));
    moveToDirRadio.setActionCommand(moveCommand);
    moveToDirRadio.setBounds(new Rectangle(0, 410, 500, 20));
    moveToDirRadio.setFont(AppSupport.defaultFont);

    moveDirPath.setBorder(BorderFactory.createLineBorder(Color.black));
    // The move target is built the same way from a fresh timestamp, so it can differ from the copy
    // target if the minute changes between the two calls.
    DateFormat df3 = DateFormat.getDateTimeInstance(DateFormat.LONG,
        DateFormat.SHORT);
    s = df3.format(new java.util.Date());
    date2file = StartupUtil.replaceChars(s, StartupUtil.invalidFileChars, "_".charAt(0));
    dirName = StartupUtil.uniqueFileName(baseDir, date2file);
    moveDirPath.setText(baseDir + AppSupport.fileSeparator + dirName);

    DateFormat df4 = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    shortDate = df4.format(new java.util.Date());
    albumName = AppSupport.messages.getString("ALBUMPH1") + " " + shortDate;

    moveDirPath.setBounds(new Rectangle(35, 435, 480, 25));
    moveBrowseButton.setBounds(new Rectangle(520, 435, 134, 25));
    moveBrowseButton.setText(AppSupport.messages.getString("PARCOUR"));
    moveBrowseButton.addActionListener(new DirectoryChooserAction(this, this));

    moveDirExplanation.setOpaque(false);
    moveDirExplanation.setEditable(false);
    moveDirExplanation.setFont(AppSupport.boldFont);
    moveDirExplanation.append(AppSupport.messages.getString("MOVEINTODIREXP"));
    if (AppSettings.getInstance().isEnabled(DatabaseType.HSQL)) {
    }
    else {
      moveDirExplanation.append(" " + AppSupport.messages.getString("BACKUPWARNING"));
    }
    moveDirExplanation.setBounds(new Rectangle(35, 460, 630, 35));
    moveDirExplanation.setLineWrap(true);
    moveDirExplanation.setWrapStyleWord(true);

    copyDbRadio.setText(AppSupport.messages.getString("COPYFILEDB"));
    copyDbRadio.setBounds(new Rectangle(0, 500, 500, 20));
    copyDbRadio.setActionCommand(dbCommand);
    copyDbRadio.setFont(AppSupport.defaultFont);

    copyDbExplanation.setOpaque(false);
    copyDbExplanation.setEditable(false);
    copyDbExplanation.setFont(AppSupport.boldFont);
    copyDbExplanation.append(AppSupport.messages.getString("COPYFILEDBEXP"));
    copyDbExplanation.setLineWrap(true);
    copyDbExplanation.setWrapStyleWord(true);
    copyDbExplanation.setBounds(new Rectangle(35, 525, 630, 20));

    keepOnCdRadio.setText(AppSupport.messages.getString("KEEPPHOTOONCD"));
    keepOnCdRadio.setBounds(new Rectangle(0, 550, 500, 20));
    keepOnCdRadio.setFont(AppSupport.defaultFont);
    keepOnCdRadio.setActionCommand(cdCommand);

    keepOnCdExplanation.setOpaque(false);
    keepOnCdExplanation.setEditable(false);
    keepOnCdExplanation.setFont(AppSupport.boldFont);
    keepOnCdExplanation.append(AppSupport.messages.getString("KEEPPHOTOONCDEXP"));
    keepOnCdExplanation.setLineWrap(true);
    keepOnCdExplanation.setWrapStyleWord(true);
    keepOnCdExplanation.setBounds(new Rectangle(35, 575, 630, 20));

    cdLabel.setText(AppSupport.messages.getString("KEEPPHOTOCDLAB"));
    cdLabel.setBounds(new Rectangle(35, 600, 500, 20));

    // The media label field starts hidden and its caption disabled; confirm reads the field text
    // only when the media radio is selected.
    cdLabelField.setBorder(BorderFactory.createLineBorder(Color.black));
    cdLabelField.setText("");
    cdLabelField.setLineWrap(true);
    cdLabelField.setWrapStyleWord(false);
    cdLabelField.setBounds(new Rectangle(35, 620, 500, 50));
    cdLabel.setEnabled(false);
    cdLabelField.setVisible(false);

    okButton.setText(AppSupport.messages.getString("OK"));
    okButton.addActionListener(new OkListener(this, this));

    cancelButton.setText(AppSupport.messages.getString("CANCEL"));
    cancelButton.addActionListener(new CancelListener(this, this));

    helpButton.setText(AppSupport.messages.getString("HELP"));
    helpButton.addActionListener(new HelpListener(this, this));

    buttonPanel.setBounds(5, 680, 660, 30);
    // The glue between the buttons spreads them evenly across the row.
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(okButton);
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(cancelButton);
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(helpButton);
    buttonPanel.add(Box.createHorizontalGlue());

    panel.add(importLabel, null);
    panel.add(sourcePaths, null);
    panel.add(browseImportButton, null);
    panel.add(clearSelectionButton, null);
    importLabel.setText(AppSupport.messages.getString("IMPPHOTO"));
    importLabel.setFont(AppSupport.defaultFont);
    importLabel.setBounds(new Rectangle(5, 22, 500, 20));
    sourcePaths.setBorder(BorderFactory.createLineBorder(Color.black));
    sourcePaths.setText("");
    sourcePaths.setLineWrap(true);
    sourcePaths.setWrapStyleWord(false);
    sourcePaths.setBounds(new Rectangle(15, 45, 500, 141));
    browseImportButton.setBounds(new Rectangle(520, 45, 134, 25));
    browseImportButton.setText(AppSupport.messages.getString("PARCOUR"));
    this.getContentPane().add(panel, null);
    panel.add(importExplanation, null);

    panel.add(copyDirExplanation, null);
    panel.add(moveDirExplanation, null);
    panel.add(moveToDirRadio, null);
    panel.add(moveDirPath, null);
    panel.add(copyDbExplanation, null);
    panel.add(copyToDirRadio, null);
    panel.add(copyDirPath, null);

    panel.add(storageLabel, null);
    panel.add(copyDbRadio, null);
    panel.add(keepOnCdRadio, null);
    panel.add(keepOnCdExplanation, null);
    panel.add(copyBrowseButton, null);
    panel.add(moveBrowseButton, null);
    panel.add(cdLabel, null);
    panel.add(cdLabelField, null);
    panel.add(buttonPanel, null);

    // The group keeps exactly one of the four radios selected, so exactly one of the mode branches
    // in confirm runs.
    radioGroup.add(copyToDirRadio);
    radioGroup.add(moveToDirRadio);
    radioGroup.add(copyDbRadio);
    radioGroup.add(keepOnCdRadio);
    copyToDirRadio.setSelected(true); // COPYTODIR

    moveBrowseButton.setEnabled(false);
    moveDirPath.setEnabled(false);

    RadioChangeListener listener = new RadioChangeListener(this);
    copyToDirRadio.addActionListener(listener);
    moveToDirRadio.addActionListener(listener);
    copyDbRadio.addActionListener(listener);
    keepOnCdRadio.addActionListener(listener);
  }

  /**
   * The dialog is modal, so setVisible(true) blocks until confirm or cancel hides it, and the
   * result is whatever confirmed then holds.
   */
  public boolean showDialog(boolean value) {
    super.setVisible(true);
    return confirmed;
  }

  /**
   * The drag callbacks do nothing, so any drag is allowed over the area and all checking happens
   * in drop.
   */
  public final void dragEnter(java.awt.dnd.DropTargetDragEvent dtde) {
  }

  public final void dragOver(java.awt.dnd.DropTargetDragEvent dtde) {
  }

  public final void dropActionChanged(java.awt.dnd.DropTargetDragEvent dtde) {
  }

  public final void dragExit(java.awt.dnd.DropTargetEvent dte) {
  }

  /**
   * Uses the first flavor that is a Java file list: a regular file is kept only when the second
   * part from splitFileName is in readableFormats, a directory is always kept, and each kept path
   * is appended with " # ". Other entries are skipped silently.
   */
  public final void drop(java.awt.dnd.DropTargetDropEvent dtde) {
    try {
      Transferable tr = dtde.getTransferable();
      DataFlavor[] flavors = tr.getTransferDataFlavors();
      boolean oneFileIsGood = false;
      for (int i = 0; i < flavors.length; i++) {
        if (flavors[i].isFlavorJavaFileListType()) {
          dtde.acceptDrop(DnDConstants.ACTION_COPY);
          java.util.List list;
          list = (java.util.List) tr.getTransferData(flavors[i]);
          for (int j = 0; j < list.size(); j++) {
            File file = (File) list.get(j);
            String path = file.getAbsolutePath();
            if (file.isFile()) {
              String[] namePart = StartupUtil.splitFileName(path);
              if (StartupUtil.readableFormats.contains(namePart[1])) {
                sourcePaths.append(path + " # ");
                oneFileIsGood = true;
              }
            }
            else if (file.isDirectory()) {
              sourcePaths.append(path + " # ");
              oneFileIsGood = true;
            }
          }
          // When nothing was kept the user sees DROPFAIL, yet the drop is still reported complete.
          if (! oneFileIsGood) {
            AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "DROPFAIL",
                                   "", "ERROR");
          }
          dtde.dropComplete(true);
          return;

        }
      }
      // Reached only when no flavor is a file list.
      dtde.rejectDrop();
      AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "DROPFAIL",
                             "", "ERROR");
      return;
    }
    catch (Exception e) {
      // A failure while reading the transfer is shown with the exception class as the title before
      // the drop is rejected.
      String exClass = e.getClass().getName();
      JOptionPane.showMessageDialog(null, e.getMessage(), exClass, JOptionPane.ERROR_MESSAGE);
      dtde.rejectDrop();
    }
  }

  /**
   * Before the first successful confirm both values can still be null.
   */
  public String getTargetPath() {
    if (keepOnCd) {
      return selectedPath;
    }
    else {
      return destinationDir;
    }
  }

  /**
   * Grows the 680 by 720 size once by the window insets after the peer exists, so the absolute
   * layout gets its full inner area, then centres the dialog.
   */
  public void addNotify() {
    Dimension size = getSize();
    super.addNotify();
    if (notified) {
      return;
    }
    notified = true;
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,
            insets.top + insets.bottom + size.height);
    AppSupport.centerDialog(insets.left + insets.right + size.width,
                         insets.top + insets.bottom + size.height, this);
  }

  /**
   * Returns the first file system root that folderPath starts with, or null. The match is
   * case-sensitive while confirm compares roots ignoring case; where the only root is /, every
   * absolute path matches.
   */
  private static String getMediaRoot(String folderPath) {
    File[] dirs = File.listRoots();
    for (int i = 0; i < dirs.length; i++) {
      File dir = dirs[i];
      String root = dir.getPath();
      if (folderPath.startsWith(root)) {
        return root;
      }
    }
    return null;
  }

  /**
   * Checks each source and, only if all pass, sets the flags and hides the dialog; any failure
   * shows a message and returns with the dialog still open, so the user can correct the input.
   */
  final void confirm() {
    sourcePathText = sourcePaths.getText();
    boolean onCd = false;
    String pointedRootPath = null;
    if (keepOnCdRadio.isSelected()) {
      onCd = true;
    }
    StringTokenizer tokenizer = new StringTokenizer(sourcePathText, "#", false);

    String currentRootPath;
    // tokenNb counts the tokens down, so the loop ends exactly when the tokenizer runs out.
    int tokenNb = tokenizer.countTokens();
    while (tokenNb > 0) {
      String nextToken = tokenizer.nextToken().trim();
      tokenNb--;
      // The blank after the last " # " is no source.
      if (nextToken.length() == 0) {
        continue;
      }
      File chosenFile = new File(nextToken);
      if (!chosenFile.exists()) {
        AppSupport.showMessage(StartupUtil.mainFrame,
                               "PRODUCT", "FILENF", nextToken, "ERROR");
        return;
      }
      // A directory source becomes selectedPath and names the album; for a file, its parent
      // directory is used instead.
      if (chosenFile.isDirectory()) {
        albumName = chosenFile.getName();
        selectedPath = chosenFile.getPath();
        // In media mode every source must lie under a file system root, and all must share the
        // first root found, compared ignoring case; e.g. D:\a and D:\b\x.jpg both give D:\ and
        // pass, while a later E:\c stops with PHOTONOTONTHESAMEMEDIA.
        if (onCd) {
          currentRootPath = getMediaRoot(selectedPath);
          if (currentRootPath == null) {
            AppSupport.showMessage(StartupUtil.mainFrame,
                                   "PRODUCT",
                                   "PHOTONOTONREMOV", selectedPath, "ERROR");
            return;
          }
          else {
            if (pointedRootPath == null) {
              pointedRootPath = currentRootPath;
            }
            else {
              if (! currentRootPath.equalsIgnoreCase(pointedRootPath)) {
                AppSupport.showMessage(StartupUtil.mainFrame,
                                       "PRODUCT",
                                       "PHOTONOTONTHESAMEMEDIA",
                                       "", "ERROR");
                return;
              }
            }
          }
        }
      }
      else {
        selectedPath = chosenFile.getParent();
        // Same media check as for directories, applied to the file's parent.
        if (onCd) {
          currentRootPath = getMediaRoot(selectedPath);
          if (currentRootPath == null) {
            AppSupport.showMessage(StartupUtil.mainFrame,
                                   "PRODUCT",
                                   "PHOTONOTONREMOV", selectedPath, "ERROR");
            return;
          }
          else {
            if (pointedRootPath == null) {
              pointedRootPath = currentRootPath;
            }
            else {
              if (! currentRootPath.equalsIgnoreCase(pointedRootPath)) {
                AppSupport.showMessage(StartupUtil.mainFrame,
                                       "PRODUCT",
                                       "PHOTONOTONTHESAMEMEDIA",
                                       "", "ERROR");
                return;
              }
            }
          }
        }
      }
    }

    // Reached only when every source passed; with no sources the loop does nothing and
    // selectedPath keeps its earlier value.
    confirmed = true;
    destinationDir = copyDirPath.getText();
    moveMode = false;
    // Only one radio can be selected, so one of these branches runs; the move branch replaces the
    // destination taken from the copy path.
    if (copyToDirRadio.isSelected()) {
      copyMode = true;
      keepOnCd = false;
    }
    if (moveToDirRadio.isSelected()) {
      copyMode = true;
      keepOnCd = false;
      moveMode = true;
      destinationDir = moveDirPath.getText();
    }
    if (copyDbRadio.isSelected()) {
      copyMode = false;
      keepOnCd = false;
    }
    if (keepOnCdRadio.isSelected()) {
      copyMode = false;
      keepOnCd = true;
      cdLabelValue = cdLabelField.getText();
    }
    // Copy and move need the target directory to exist; if mkdirs fails the result goes back to
    // false and the dialog stays open.
    if (copyMode) {
      File dirToCreate = new File(destinationDir);
      if (!dirToCreate.exists()) {
        boolean created = dirToCreate.mkdirs();
        if (!created) {
          AppSupport.showMessage(StartupUtil.mainFrame,
                                 "PRODUCT",
                                 "CREATDIRERROR", destinationDir, "ERROR");
          confirmed = false;
          return;
        }
      }
    }
    // Hiding the modal dialog ends the setVisible call in showDialog, which then returns
    // confirmed.
    super.setVisible(false);
  }

  /**
   * Clears the result and hides the dialog, so showDialog returns false; fields set by an earlier
   * confirm keep their values.
   */
  final void cancel() {
    confirmed = false;
    super.setVisible(false);
  }
}
