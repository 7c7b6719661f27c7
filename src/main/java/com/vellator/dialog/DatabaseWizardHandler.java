/*
 * Drives a setup wizard whose first three pages are the WizardPanel's components 0, 1 and 2: a
 * user page, an optional page and a connection page. Every handler reads and writes the public
 * fields of the shared DatabaseConnectionDialog, so values typed on one page survive moves between
 * pages. When moving forward, canProceed copies and checks the page being left, and onEvent sets
 * Next and Finish as a page is entered. onFinish rereads every field, runs the HSQLDB checks,
 * installs a new connection pool in AppSettings and reports to the dialog's listener. Cancel and
 * Finish both reach that listener as ActionEvents.
 */
package com.vellator.dialog;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.ConnectionPool;
import unnamed.DatabaseType;
import unnamed.DatastoreConnection;
import unnamed.WizardPage;
import unnamed.WizardPanel;

public final class DatabaseWizardHandler extends WizardPage {
  private Component userComponent;
  private Component optionalComponent;
  private Component connectionComponent;
  private DatabaseConnectionDialog dialog;

  public DatabaseWizardHandler(DatabaseConnectionDialog dialog, WizardPanel context) {
    super(context);
    this.dialog = dialog;
    // The component order 0, 1, 2 is what makes a page the user, optional or connection page for
    // every comparison below.
    this.userComponent = context.getComponent(0);
    this.optionalComponent = context.getComponent(1);
    this.connectionComponent = context.getComponent(2);
  }

  @Override
  public final void onFieldChanged(Component source) {
    // Only edits on the user page toggle Next, and the test reads the dialog's stored driverClass
    // and url, not the text fields; those are stored when the connection page is left forward in
    // canProceed, or in onFinish.
    if (source == userComponent) {
      if (dialog.driverClass.length() == 0 || dialog.url.length() == 0) {
        setNextEnabled(false);
        return;
      }
      setNextEnabled(true);
    }
  }

  @Override
  public final void onEvent(Component target, int event) {
    super.onEvent(target, event);

    if (target.equals(userComponent)) {
      // Entering the user page turns Next on only when all four stored values (driver, URL, user,
      // password) are non-empty, which is stricter than onFieldChanged, which checks driver and
      // URL only.
      if (dialog.driverClass.length() != 0 && dialog.url.length() != 0 && dialog.user.length() != 0
          && dialog.password.length() != 0) setNextEnabled(true);
      else {
        setNextEnabled(false);
      }
    }

    // The optional step leads to the connection step, so Next turns on and Finish stays off.
    if (target.equals(optionalComponent)) {
      this.setFinishEnabled(false);
      this.setNextEnabled(true);
    }

    // Entering the connection step, the last one, refills its fields from the stored values, so
    // going Back and forth keeps earlier input; Finish turns on and Next turns off.
    if (target.equals(connectionComponent)) {
      this.dialog.driverHintArea.setText(dialog.exampleDriver);
      this.dialog.urlHintArea.setText(dialog.exampleUrl);
      this.dialog.timeoutHint.setText(dialog.exampleQualifier);
      this.dialog.driverField.setText(dialog.driverClass);
      this.dialog.urlField.setText(dialog.url);
      this.dialog.passwordField2.setText(dialog.password);
      this.dialog.userIdField.setText(dialog.user);
      this.dialog.qualifierField.setText(dialog.qualifier);
      this.setNextEnabled(false);
      this.setFinishEnabled(true);
    }
  }

  @Override
  public final void onCancel() {
    // Cancel sets confirmed to true and sends ActionEvent id 1 named Cancel to the dialog's
    // listener before the superclass cancel runs; onFinish instead sends id 0 and sets confirmed
    // to false.
    dialog.confirmed = true;
    ActionEvent actionEvent = new ActionEvent(this, 1, "Cancel");
    dialog.listener.actionPerformed(actionEvent);
    super.onCancel();
  }

  @Override
  public final void onFinish() {
    int result;
    // The wait cursor is set first, and each return below restores the default cursor before
    // showing its message.
    dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    // Driver and URL are trimmed, so the driver-name comparisons and the HSQLDB prefix tests below
    // see no leading or trailing blanks.
    dialog.driverClass = dialog.driverField.getText();
    dialog.driverClass = dialog.driverClass.trim();

    dialog.url = dialog.urlField.getText();
    dialog.url = dialog.url.trim();

    int answer;
    // For either of these two driver class names, when the URL lacks the option text (matched
    // case-sensitively and spelled differently for each driver), the user is asked; yes appends
    // ;SelectMethod=cursor or ;selectMethod=cursor.
    if ((dialog.driverClass.equals("com.microsoft.jdbc.sqlserver.SQLServerDriver")) && (dialog.url.indexOf("SelectMethod") < 0)) {
      answer = AppSupport.askQuestion(null, "com.microsoft.jdbc.sqlserver.SQLServerDriver", "ADDSELECTMETHOD", dialog.url, null, "QUESTION");
      if (answer == AppSupport.YES_RESULT) {
        dialog.url = dialog.url + ";SelectMethod=cursor";
      }
    }

    if ((dialog.driverClass.equals("com.microsoft.sqlserver.jdbc.SQLServerDriver")) && (dialog.url.indexOf("selectMethod") < 0)) {
      answer = AppSupport.askQuestion(null, "com.microsoft.sqlserver.jdbc.SQLServerDriver", "ADDSELECTMETHOD", dialog.url, null, "QUESTION");
      if (answer == AppSupport.YES_RESULT) {
        dialog.url = dialog.url + ";selectMethod=cursor";
      }
    }

    // The connection-page password is copied from its char array into a String, and the names are
    // uppercased here, unlike in canProceed, so the values stored at Finish are upper case.
    char[] thepass = dialog.passwordField2.getPassword();
    dialog.password = String.copyValueOf(thepass);
    dialog.user = dialog.userIdField.getText();

    dialog.firstName = dialog.firstNameField.getText().toUpperCase();
    dialog.lastName = dialog.lastNameField.getText().toUpperCase();

    // validate password
    char[] pword = dialog.passwordField.getPassword();
    dialog.unusedText = String.copyValueOf(pword);
    // A space anywhere in the user-page password stops Finish before the database type or the
    // connection pool is touched.
    if (dialog.unusedText.indexOf(" ") >= 0) {
      dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      AppSupport.showMessage(null, "PRODUCT", "PSWBLK", "", "ERROR");
      return;
    }

    dialog.workDir = dialog.workDirField.getText();
    dialog.qualifier = dialog.qualifierField.getText();
    if (dialog.keepValuesCheck.isSelected()) {
      dialog.itemSelected = true;
    } else {
      dialog.itemSelected = false;
    }

    // see what DB type was chosen...
    if (dialog.db2Radio.isSelected()) dialog.databaseType = DatabaseType.DB2;

    if (dialog.cloudscapeRadio.isSelected()) dialog.databaseType = DatabaseType.CLOUDSCAPE;

    if (dialog.sqlServerRadio.isSelected()) dialog.databaseType = DatabaseType.SQL_SERVER;

    if (dialog.oracleRadio.isSelected()) dialog.databaseType = DatabaseType.ORACLE;

    if (dialog.postgresqlRadio.isSelected()) dialog.databaseType = DatabaseType.POSTGRESQL;

    if (dialog.instantDbRadio.isSelected()) dialog.databaseType = DatabaseType.INSTANT_DB;

    // HSQL checks **********************
    if (dialog.hsqlRadio.isSelected()) {
      dialog.databaseType = DatabaseType.HSQL;

      // An HSQLDB setup that differs from user sa with empty password and qualifier triggers a
      // question; yes replaces all three, no keeps the typed values.
      if (!dialog.user.equals("sa") || !dialog.password.equals("") || !dialog.qualifier.equals("")) {
        result = AppSupport.askQuestion(null, "PRODUCT", "DEFAULTVALNOMATCH", "", null, "QUESTION");
        if (result == AppSupport.YES_RESULT) {
          dialog.user = "sa";
          dialog.password = "";
          dialog.qualifier = "";
        }
      }

      // make sure embedded HSQLDB looks something like:
      // jdbc:hsqldb:file:...

      boolean isShortUrl = false;
      String hsqlDir;
      // The file prefix is 17 characters, so jdbc:hsqldb:file:data/db gives data/db; any other URL
      // drops its first 12, the length of jdbc:hsqldb:, so jdbc:hsqldb:data/db also gives data/db
      // and is flagged short, while Math.min keeps a URL under 12 characters from throwing.
      if (dialog.url.startsWith("jdbc:hsqldb:file:")) {
        hsqlDir = dialog.url.substring(17);
      } else {
        hsqlDir = dialog.url.substring(Math.min(12, dialog.url.length()));
        isShortUrl = true;
      }

      // now figure out if this points to a real HSQLDB directory by
      // looking for a ...properties file
      Properties properties = new Properties();

      boolean openFailed = false;

      // When data/db.properties cannot be opened, openFailed skips the whole existing-database
      // branch, the short-URL rewrite included, and Finish goes on with the URL as typed.
      String propsFile = hsqlDir + ".properties";
      FileInputStream fileInputStream = null;

      try {
        fileInputStream = new FileInputStream(propsFile);
      } catch (FileNotFoundException e) {
        openFailed = true;
      }
      if (!openFailed) {
        try {
          // A read error ends Finish with a not-found message; the finally block closes the stream
          // whether or not loading succeeded.
          properties.load(fileInputStream);
        } catch (IOException e) {
          dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "DATABASENOTFOUND", hsqlDir, "ERROR");
          return;
        } finally {
          try {
            fileInputStream.close();
          } catch (IOException e) {
          }
        }
        // this is a pre-existing database
        String appPath = StartupUtil.appDir;

        // javaPath is the java launcher of the running JVM, used to start the migration jar as a
        // separate process.
        String javaPath = System.getProperty("java.home", "") + AppSupport.fileSeparator + "bin" + AppSupport.fileSeparator + "java";
        // A missing compatible-version key yields an empty string, which matches neither 1.8.0 nor
        // 1.7.2 and so leads to migration.
        String hsqlVersion = properties.getProperty("hsqldb.compatible_version", "");

        String thePath = hsqlDir;
        int hsqlIndex = thePath.indexOf("hsqloff");
        // With hsqloff in the path, databaseDir is the text before it minus the one character in
        // front, so /opt/app/hsqloff/db gives /opt/app; otherwise, or when hsqloff starts the
        // path, it is the absolute parent, so data/db gives the absolute form of data.
        String databaseDir = hsqlIndex > 0 ? thePath.substring(0, hsqlIndex - 1) : new File(thePath).getAbsoluteFile().getParent();
        String oldDataDir = databaseDir + "old";

        File f = new File(databaseDir, "migrationtag");
        boolean migrationTag = false;
        // The migrationtag file marks a started migration: it is created just before a migration
        // process is launched, and a later Finish deletes it when no rerun is needed.
        if (f.exists()) migrationTag = true;

        // if the version does not match and no migration is pending, run the migration
        if (hsqlVersion.equals("1.8.0") || migrationTag) {
          // see if this was after an aborted migration...
          if (migrationTag) {
            // After an interrupted migration of a non-1.7.2 database, the directory is replaced by
            // the empty migration template from the application folder and Migration.jar runs again.
            if (!hsqlVersion.equals("1.7.2")) {
              // restore the empty migration data
              if (!appPath.endsWith(AppSupport.fileSeparator)) {
                appPath = appPath + AppSupport.fileSeparator;
              }

              appPath = appPath + "emptydata" + AppSupport.fileSeparator + "migration";
              StartupUtil.deleteDirectory(databaseDir, false);
              StartupUtil.copyTree(databaseDir, appPath);

              // run Migration.jar again and exit, as a first migration does
              try {
                // exec does not wait, so the migration runs on in its own process while
                // System.exit ends this application; a launch failure is shown first and the exit
                // happens all the same.
                Runtime.getRuntime().exec(new String[] {javaPath, "-jar", StartupUtil.appDir + AppSupport.fileSeparator + "Migration.jar", databaseDir});
              } catch (IOException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage(), ex.getClass().getName(), JOptionPane.ERROR_MESSAGE);
              }
              System.exit(0);
            }
            // remove migrationtag
            f.delete();

          }
        } else {
          // 1. try to create old directory
          // 2. if fails, hard error
          ProgressDialog progress = new ProgressDialog(dialog.owner, "STARTMIGRATION", "", null, "", "PRODUCT", 5000, false);
          // The progress dialog is hidden again only on the failure path; otherwise the
          // application exits while it is showing.
          progress.setVisible(true);
          File dir = new File(oldDataDir);
          if (!dir.exists()) {
            // oldDataDir is databaseDir with old appended, such as /opt/appold; only when it does
            // not exist yet is copyTree called with it and databaseDir, and a false result aborts
            // Finish with an error.
            if (!StartupUtil.copyTree(oldDataDir, databaseDir)) {
              progress.setVisible(false);
              dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              AppSupport.showMessage(dialog.owner, "PRODUCT", "URLFORMAT", "SVERROR", "ERROR");
              return;
            }
          }
          // 3. if creates, migrate, exit
          try {
            // The tag is written before anything else, so a restart after an interrupted migration
            // takes the migrationTag branch above.
            f.createNewFile();
            String javaBin = System.getProperty("java.home", "") + AppSupport.fileSeparator + "bin" + AppSupport.fileSeparator + "java";
            String[] commandString = null;
            // A 1.7.2 database runs Migration7.jar on the directory as it stands; any other
            // version first has the directory deleted and refilled from emptydata/migration and
            // runs Migration.jar, as the rerun path does.
            if (!hsqlVersion.equals("1.7.2")) {
              if (!appPath.endsWith(AppSupport.fileSeparator)) {
                appPath = appPath + AppSupport.fileSeparator;
              }
              // copy empty...
              appPath = appPath + "emptydata" + AppSupport.fileSeparator + "migration";
              StartupUtil.deleteDirectory(databaseDir, false);
              StartupUtil.copyTree(databaseDir, appPath);
              commandString = new String[] {javaBin, "-jar", StartupUtil.appDir + AppSupport.fileSeparator + "Migration.jar", databaseDir};
            } else {
              commandString = new String[] {javaBin, "-jar", StartupUtil.appDir + AppSupport.fileSeparator + "Migration7.jar", databaseDir};
            }
            Runtime r = Runtime.getRuntime();
            r.exec(commandString);
          } catch (IOException ex) {
            String errorTitle = ex.getClass().getName();
            String errorMessage = ex.getMessage();
            JOptionPane.showMessageDialog(null, errorMessage, errorTitle, JOptionPane.ERROR_MESSAGE);
          }

          System.exit(0);
        }

        // Only a short URL that pointed at an existing database is rewritten: jdbc:hsqldb:data/db
        // is stored as jdbc:hsqldb:file:data/db, the user is told, and a help page is opened.
        if (isShortUrl == true) {
          // store a long-form URL
          dialog.url = "jdbc:hsqldb:file:" + hsqlDir;
          // but still want to inform them of the change
          AppSupport.showMessage(dialog.owner, "PRODUCT", "URLFORMAT", "jdbc:hsqldb:file:", "INFORMATION");
          ProgressDialog progress = new ProgressDialog(StartupUtil.mainFrame, "PRINTQSU", "", "PRINTQSU1", "", "PRODUCT", 3000, false);
          progress.setVisible(true);
          StartupUtil.openHelpPage("quick_su.htm");
        }
      }
    }
    // HSQLDB checks finished *******************

    if (dialog.mysqlRadio.isSelected()) dialog.databaseType = DatabaseType.MYSQL;

    // The type goes into AppSettings, then a new pool replaces AppSettings.connectionPool and gets
    // one DatastoreConnection registered before initialize; this runs before the timeout check, so
    // a rejected timeout returns with the new pool already in place.
    AppSettings.setDatabaseType(dialog.databaseType);

    AppSettings.connectionPool = ConnectionPool.create(dialog.qualifier, AppSettings.getConnectionKey());

    DatastoreConnection dbConnection = new DatastoreConnection(dialog.qualifier, AppSettings.getConnectionKey(), AppSettings.connectionPool);
    AppSettings.connectionPool.register(dbConnection);
    AppSettings.connectionPool.setQualifier(dialog.qualifier);
    AppSettings.connectionPool.initialize();

    // validate that timeout is a number and extract it
    dialog.driverPath = dialog.driverPathField.getText();
    // Both new Integer and parseInt throw NumberFormatException on empty or non-numeric text such
    // as 30s, which is reported as a missing timeout field; zero passes, and a negative value is
    // rejected next.
    try {
      new Integer(dialog.timeoutField.getText());
      dialog.queryTimeout = Integer.parseInt(dialog.timeoutField.getText());
    } catch (NumberFormatException e) {
      dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      AppSupport.showMessage(null, "PRODUCT", "MISFIELD", AppSupport.messages.getMessage("QTIMEOUT"), "ERROR");
      return;
    }

    if (dialog.queryTimeout < 0) {
      dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      AppSupport.showMessage(null, "PRODUCT", "MISFIELD", AppSupport.messages.getMessage("QTIMEOUT"), "ERROR");
      return;
    }

    // validate user data quickly
    if (dialog.firstName.length() != 0 && dialog.lastName.length() != 0 && dialog.unusedText.length() != 0 && dialog.driverClass.length() != 0
        && dialog.url.length() != 0) {
      // Success needs first name, last name, user-page password, driver and URL; it clears
      // confirmed, sends ActionEvent id 0 named Finish to the listener, and only then lets the
      // superclass finish.
      dialog.confirmed = false;
      ActionEvent actionEvent = new ActionEvent(this, 0, "Finish");
      dialog.listener.actionPerformed(actionEvent);
      super.onFinish();
      dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    } else {
      // Later checks overwrite earlier ones, so with an unset type the message is always DBINTER,
      // and with both names empty but a type set it is LNAME.
      String message = " ";
      if (dialog.firstName.length() == 0) {
        message = AppSupport.messages.getMessage("FNAME");
      }
      if (dialog.lastName.length() == 0) {
        message = AppSupport.messages.getMessage("LNAME");
      }
      if (dialog.unusedText.length() == 0) {
        message = AppSupport.messages.getMessage("PASSWORD");
      }
      if (dialog.firstName.length() == 0) {
        message = AppSupport.messages.getMessage("FNAME");
      }
      if (dialog.lastName.length() == 0) {
        message = AppSupport.messages.getMessage("LNAME");
      }
      if (dialog.databaseType == null) {
        message = AppSupport.messages.getMessage("DBINTER");
      }
      AppSupport.showMessage(null, "PRODUCT", "MISFIELD", message, "ERROR");
      dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }

  @Override
  public final boolean canProceed(Component source, Component target, int direction) {
    // Going back, and direction 4, always pass without validation.
    if (direction == WizardPanel.PREVIOUS || direction == 4) return true;
    // changing pages...

    if (target == connectionComponent) {
      // entering the connection page
      dialog.initializeConnectionFields();
    }

    // Leaving the user page stores names and password without uppercasing; the message names the
    // last missing field checked, so with all three empty it is PASSWORD.
    if (source == userComponent) {
      dialog.firstName = dialog.firstNameField.getText();
      dialog.lastName = dialog.lastNameField.getText();
      // validate password
      char[] pword = dialog.passwordField.getPassword();
      dialog.unusedText = String.copyValueOf(pword);

      if (dialog.firstName.length() != 0 && dialog.lastName.length() != 0 && dialog.unusedText.length() != 0) return true;
      else {
        String message = " ";
        if (dialog.firstName.length() == 0) {
          message = AppSupport.messages.getMessage("FNAME");
        }
        if (dialog.lastName.length() == 0) {
          message = AppSupport.messages.getMessage("LNAME");
        }
        if (dialog.unusedText.length() == 0) {
          message = AppSupport.messages.getMessage("PASSWORD");
        }
        AppSupport.showMessage(null, "PRODUCT", "MISFIELD", message, "ERROR");
        return false;

      }
    } else if (source == connectionComponent) {
      // Leaving the connection page stores driver, URL, password and user untrimmed; driver and
      // URL must be non-empty, and a missing URL outranks a missing driver in the message.
      dialog.driverClass = dialog.driverField.getText();
      dialog.url = dialog.urlField.getText();

      // pull it out of the password field
      char[] thepass = dialog.passwordField2.getPassword();
      dialog.password = String.copyValueOf(thepass);
      dialog.user = dialog.userIdField.getText();

      if (dialog.driverClass.length() != 0 && dialog.url.length() != 0) return true;
      else {
        String message = " ";
        if (dialog.driverClass.length() == 0) {
          message = AppSupport.messages.getMessage("DBDRIVER");
        }
        if (dialog.url.length() == 0) {
          message = AppSupport.messages.getMessage("URLCON");
        }
        AppSupport.showMessage(null, "PRODUCT", "MISFIELD", message, "ERROR");
        return false;
      }

    } else if (source == optionalComponent) return true;
    else
      return false;
  }

  @Override
  public final void onHelp() {
    StartupUtil.openHelpPage("logging_.htm");
  }

}
