/*
 * Keeps the program's shared static state, meaning screen-derived layout rectangles, icon tables,
 * the current elements, folder paths and user settings, together with the routines that fill and
 * use it. initLookAndFeel calls initDirectories, which sets appDir, serverUrl and userDataDir, and
 * then reads user0.dat from userDataDir. The constructor sizes the layout from the frame's screen
 * and reads whichever userSettings is current, and computeScale needs the bar rectangles the
 * constructor creates. checkInstallation and loadAppearance work in the folders initDirectories
 * prepared, and loadAppearance fills every icon field from archives in the res folder. File work
 * funnels into copyFile, whose mode number chains plain copying, zipping, unzipping and
 * HeaderCodec steps, and exportElement walks an element tree recursively, writing file content
 * through exportContent and making a folder per container.
 */
package com.vellator.dialog;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.lang.reflect.Array;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import unnamed.AppContext;
import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.AppWindow;
import unnamed.ButtonPanel;
import unnamed.ConnectionPool;
import unnamed.DaoException;
import unnamed.DatabaseType;
import unnamed.DatastoreConnection;
import unnamed.ErrorReport;
import unnamed.FileLocationBase;
import unnamed.HeaderCodec;
import unnamed.Platform;

public final class StartupUtil
{
    /**
     * Set by the constructor from the reduced screen width. A width of at most 600 pixels gives x
     * 24 and width 130, and a wider screen gives x 30 and width 160. The height is 112 either way.
     */
    public static Rectangle headerRect;
    /**
     * Screen width minus 30 by screen height minus 150, both taken after the constructor's Windows
     * height reduction.
     */
    public static Rectangle mainRect;
    /**
     * Its height, 112 in both width variants, also places contentRect: the content area starts one
     * pixel below it and loses that height as well.
     */
    public static Rectangle toolbarRect;
    public static Rectangle dialogRect;
    public static Rectangle buttonRect;
    public static Rectangle sideTopRect;
    public static Rectangle sideBottomRect;
    /**
     * Spans the full screen width below the toolbar. Its height divided by rowHeight decides how
     * many rows the constructor spreads the leftover pixels over.
     */
    public static Rectangle contentRect;
    /**
     * Reference width read only by layoutRects. The three layout rectangles are 7 narrower than
     * it, and minWidth may rise to 37 less than it.
     */
    public static int screenWidthThreshold;
    /**
     * Starts at 140 and is grown by each constructor call so that whole rows fill contentRect. It
     * is never reduced.
     */
    public static int rowHeight;
    /**
     * Only layoutRects changes it, and only upward, when screenWidthThreshold minus 37 is larger
     * than the current value.
     */
    public static int minWidth;
    public static Rectangle layoutHeaderRect;
    public static Rectangle layoutHeaderShortRect;
    public static Rectangle layoutBodyRect;
    public static Rectangle panelRect;
    public static Rectangle logoRect;
    public static int padding;
    /**
     * widths, topYs, leftXs, bottomYs, altLeftXs and altTopYs each hold three entries. The
     * constructor fills them with index 2 as the base column and places indexes 0 and 1 relative
     * to it.
     */
    public static int[] widths;
    public static int[] topYs;
    public static int[] leftXs;
    public static int[] bottomYs;
    public static int[] altLeftXs;
    public static int[] altTopYs;
    /**
     * Written only by computeScale, as bottomRowY scaled by its height and divisor. It stays 0
     * until computeScale runs.
     */
    public static int scaledBottomRowY;
    /**
     * bottomRowY, middleRowY and topRowY are the unscaled row positions. computeScale reads them
     * but never writes them, so repeated scaling always starts from these values rather than from
     * an earlier result.
     */
    public static int bottomRowY;
    public static int middleRowY;
    public static int topRowY;
    public static int wideSpacing;
    public static int narrowSpacing;
    /**
     * separatorRect and the two upper bars are fixed. The right, left and wide bars are built from
     * the three row positions, and computeScale later moves only their y.
     */
    public static Rectangle separatorRect;
    public static Rectangle upperBarRect;
    public static Rectangle lowerBarRect;
    public static Rectangle topRightBar;
    public static Rectangle bottomRightBar;
    public static Rectangle topLeftBar;
    public static Rectangle bottomLeftBar;
    public static Rectangle topWideBar;
    public static short leftOffset;
    public static Rectangle iconRect;
    /**
     * Upper bound for names. truncateName scans at most this many characters, and uniqueFileName
     * cuts the base to it and keeps counter-suffixed names within it.
     */
    public static int maxNameLength;
    // icons of the tool bar archive
    public static ImageIcon toolIcon3;
    public static ImageIcon toolIcon4;
    public static ImageIcon toolIcon5;
    public static ImageIcon toolIcon6;
    public static ImageIcon toolIcon7;
    public static ImageIcon toolIcon8;
    public static ImageIcon toolIcon9;
    public static ImageIcon toolIcon1;
    public static ImageIcon toolIcon2;
    /**
     * Gray copies that loadAppearance makes from toolIcon1 and toolIcon2 with GrayFilter; they are
     * not read from an archive.
     */
    public static ImageIcon toolIcon1Disabled;
    public static ImageIcon toolIcon2Disabled;
    public static ImageIcon toolIcon10;
    public static ImageIcon toolIcon15;
    public static ImageIcon toolIcon14;
    public static ImageIcon toolIcon12;
    public static ImageIcon toolIcon13;
    public static ImageIcon toolIcon11;
    // state icons: index 0 is the default, 1 to 5 the variants
    public static ImageIcon[] stateIcons1;
    public static ImageIcon[] stateIcons3;
    public static ImageIcon[] stateIcons5;
    public static ImageIcon[] stateIcons6;
    public static ImageIcon[] stateIcons18;
    public static ImageIcon[] stateIcons4;
    public static ImageIcon[] stateIcons8;
    public static ImageIcon[] stateIcons2;
    public static ImageIcon[] stateIcons10;
    public static ImageIcon[] stateIcons11;
    public static ImageIcon[] stateIcons12;
    public static ImageIcon[] stateIcons13;
    public static ImageIcon[] stateIcons14;
    public static ImageIcon[] stateIcons15;
    public static ImageIcon[] stateIcons16;
    public static ImageIcon[] stateIcons17;
    public static ImageIcon[] stateIcons9;
    public static ImageIcon stateIcon19;
    public static ImageIcon[] stateIcons7;
    // icons of the element type archive
    public static ImageIcon typeIcon1;
    public static ImageIcon typeIcon2;
    public static ImageIcon typeIcon3;
    public static ImageIcon typeIcon4;
    public static ImageIcon typeIcon5;
    public static ImageIcon typeIcon6;
    public static ImageIcon typeIcon7;
    public static ImageIcon typeIcon8;
    public static ImageIcon typeIcon10;
    public static ImageIcon typeIcon9;
    public static ImageIcon typeIcon11;
    public static ImageIcon typeIcon12;
    // icons of the main archive
    public static ImageIcon mainIcon1;
    public static ImageIcon mainIcon2;
    public static ImageIcon mainIcon3;
    public static ImageIcon mainIcon4;
    public static ImageIcon iconOpen;
    public static ImageIcon mainIcon5;
    public static ImageIcon mainIcon6;
    public static ImageIcon mainIcon7;
    public static ImageIcon mainIcon8;
    public static ImageIcon mainIcon9;
    public static ImageIcon mainIcon10;
    public static ImageIcon mainIcon11;
    public static ImageIcon mainIcon12;
    public static ImageIcon mainIcon13;
    public static ImageIcon mainIcon14;
    public static ImageIcon mainIcon15;
    /**
     * 175 slots filled by loadAppearance: 0 to 99 from the application archive, 100 to 108 and 116
     * to 123 from the icon archive, and any slot below 175 named in icon.prt. Slots that no source
     * fills stay null.
     */
    public static ImageIcon[] iconTable;
    /**
     * The slot getIconIndex returns for a key that icon.prt did not map.
     */
    public static int defaultIconIndex;
    /**
     * Set by loadAppearance from the chosen appearance. It is replaced by one built over the
     * bundled archives when that appearance cannot be extracted.
     */
    public static DetailRecordMapper detailMapper;
    /**
     * Replaced as a whole object by initLookAndFeel when user0.dat deserializes, and by
     * checkInstallation after the connection dialog. The constructor reads its g and e fields from
     * whichever instance is current.
     */
    public static UserSettings userSettings;
    public static boolean savePassword;
    /**
     * Set only by the constructor. checkInstallation, openHelpPage, openDocument and the file
     * choosers use it as owner or cursor target, so they need the constructor to have run.
     */
    public static JFrame mainFrame;
    public static ContentView mainWindow;
    // Tile layout of the main window, in tile coordinates (tiles are minWidth wide): the icon is
    // the handle, the name line the primary area, the subject line the secondary one. In edit
    // mode toggleRect and editorRect switch the editor on and off; its rows (removeRect) start
    // at origin.
    public static Rectangle handleRect = new Rectangle(39, 8, 48, 48);
    public static Rectangle primaryRect = new Rectangle(4, 60, 119, 18);
    public static Rectangle secondaryRect = new Rectangle(4, 80, 119, 16);
    public static Rectangle toggleRect = new Rectangle(107, 2, 16, 16);
    public static Rectangle editorRect = new Rectangle(107, 2, 16, 16);
    public static Rectangle removeRect = new Rectangle(4, 100, 119, 36);
    public static java.awt.Point origin = new java.awt.Point(4, 100);
    /**
     * Not assigned here. openDocument, closeOpenDocuments, getElement and chooseCopyDirectory
     * dereference it without a null check, so it must be set before any of them runs.
     */
    public static DocumentManager documentManager;
    public static ImportItem rootElement;
    public static ImportItem copiedElement;
    public static ImportItem cutElement;
    public static ImportItem pastedElement;
    public static ImportItem selectedElement;
    public static ImportItem dropTargetElement;
    /**
     * Set by openDocument to the element the user picked, just before the document manager opens
     * it.
     */
    public static ImportItem openedElement;
    public static ImportItem previousElement;
    public static ImportItem currentElement;
    public static ImportItem draggedElement;
    public static ImportItem hoverElement;
    public static ImportItem focusElement;
    public static boolean initialised;
    /**
     * Starts true. initDirectories clears it only when the application jar named in the class path
     * exists on disk and has a parent folder.
     */
    public static boolean useRemoteServer;
    /**
     * Root of the installed resource folders that initDirectories checks and fills. When it is
     * still empty after the class path search, createUserDirectory sets it under user.home.
     */
    public static String appDir;
    /**
     * Holds either the canonical folder of the application jar or a web address. openHelpPage
     * branches on whether it starts with "http:".
     */
    public static String serverUrl;
    public static int baseIndex;
    public static String pendingName;
    public static ImportItem pendingElement;
    /**
     * Per-user folder holding connex.dat, connex0.dat, user.dat, user0.dat and the hsql folder. On
     * success initDirectories ends it with a fixed subfolder name.
     */
    public static String userDataDir;
    public static String lastUserName;
    public static String lastDocDir;
    /**
     * Not assigned here. loadAppearance creates its temporary zip inside it.
     */
    public static String tempDir;
    public static int maxColor;
    /**
     * Search list that openUrl and browserCommand hand to BrowserLookup when they look for a
     * configured browser.
     */
    public static Vector browserPaths;
    /** the user's program table (UserSettings.tableName) is used instead of the default one */
    public static boolean useTableProgram;
    /**
     * Maps the extension strings of icon.prt to slots of iconTable, and a repeated extension keeps
     * the last slot read. getIconIndex lowercases its argument before the lookup while keys are
     * stored as read, so only lower-case keys can ever match.
     */
    private static Hashtable iconIndexByExtension;
    public static boolean debugFlag;
    /**
     * Size of the copy buffers in copyFile and writeReaderToFile. At 16384, a 40000-byte file is
     * read as 16384, 16384 and 7232 bytes.
     */
    public static int bufferSize;
    public static String pendingFile;
    /**
     * Filled at the end of the constructor from message CLKORDER, so it follows the locale the
     * constructor loaded.
     */
    public static String clickOrder;
    public static String placeholderToken;
    /**
     * Starts as a comma-separated list. initLookAndFeel rebuilds it from the ImageIO reader names,
     * separated by spaces and with a leading space.
     */
    public static String readableFormats;
    /**
     * initLookAndFeel rebuilds this one the same way from the ImageIO writer names.
     */
    private static String writableFormats;
    public static String accessDbSuffix;
    /**
     * Each of these characters becomes '_' through replaceChars wherever names are cleaned for the
     * file system: in copyDirectory with checkNames, in resolveFileName and in exportElement.
     */
    public static String invalidFileChars;
    public static String typeParamName;
    public static String paramParamName;
    /**
     * exportElement's early stop for an existing storage type "8" file applies only while
     * modeDefault equals modeCopy. The static initializer sets them to 0 and 1.
     */
    public static int modeDefault;
    public static int modeCopy;
    public static int modeMove;
    /**
     * The 36 replacement characters for truncateName, used in turn through nameCounter.
     */
    private static String base36Digits;
    /**
     * Shared by all truncateName calls and never reset between names, so the same input can come
     * out with different replacement characters. It wraps to 0 after the 36th use.
     */
    private static int nameCounter;
    /**
     * Created by the constructor, 71 wide. computeScale uses that width as the reference when an
     * area is much wider than tall.
     */
    private static Rectangle leftPanelRect;
    private static Rectangle middleRightBar;
    private static Rectangle middleLeftBar;
    private static Rectangle middleWideBar;
    private static Rectangle bottomWideBar;

    static {
        // Runs once when the class loads, before the constructor or any static method, and sets
        // the defaults the rest of the class starts from. The constructor and initLookAndFeel
        // overwrite several of them later.
        screenWidthThreshold = 160;
        rowHeight = 140;
        StartupUtil.minWidth = 127;
        StartupUtil.padding = 15;
        StartupUtil.widths = new int[3];
        StartupUtil.topYs = new int[3];
        StartupUtil.leftXs = new int[3];
        StartupUtil.bottomYs = new int[3];
        StartupUtil.altLeftXs = new int[3];
        StartupUtil.altTopYs = new int[3];
        StartupUtil.wideSpacing = 25;
        StartupUtil.narrowSpacing = 15;
        StartupUtil.leftOffset = -30;
        StartupUtil.maxNameLength = 25;
        StartupUtil.stateIcons1 = new ImageIcon[6];
        StartupUtil.stateIcons3 = new ImageIcon[6];
        StartupUtil.stateIcons5 = new ImageIcon[6];
        StartupUtil.stateIcons6 = new ImageIcon[6];
        StartupUtil.stateIcons18 = new ImageIcon[6];
        // stateIcons4 and stateIcons8 get a single slot while the other state arrays get six.
        // loadAppearance fills only slot 0 of these two and leaves them out of both variant loops.
        stateIcons4 = new ImageIcon[1];
        stateIcons8 = new ImageIcon[1];
        stateIcons2 = new ImageIcon[6];
        stateIcons10 = new ImageIcon[6];
        stateIcons11 = new ImageIcon[6];
        stateIcons12 = new ImageIcon[6];
        stateIcons13 = new ImageIcon[6];
        stateIcons14 = new ImageIcon[6];
        stateIcons15 = new ImageIcon[6];
        stateIcons16 = new ImageIcon[6];
        stateIcons17 = new ImageIcon[6];
        stateIcons9 = new ImageIcon[6];
        stateIcons7 = new ImageIcon[6];
        // icon.prt numbers from 175 up are skipped, and an unreadable number lands in slot 174.
        iconTable = new ImageIcon[175];
        defaultIconIndex = 158;
        StartupUtil.detailMapper = null;
        // A fresh UserSettings is in place from class load, so the constructor can read it even
        // when initLookAndFeel loaded no user file.
        StartupUtil.userSettings = new UserSettings();
        StartupUtil.savePassword = false;
        StartupUtil.mainFrame = null;
        StartupUtil.rootElement = null;
        StartupUtil.copiedElement = null;
        StartupUtil.cutElement = null;
        StartupUtil.pastedElement = null;
        selectedElement = null;
        StartupUtil.dropTargetElement = null;
        StartupUtil.openedElement = null;
        StartupUtil.previousElement = null;
        StartupUtil.currentElement = null;
        StartupUtil.draggedElement = null;
        StartupUtil.hoverElement = null;
        StartupUtil.focusElement = null;
        StartupUtil.initialised = false;
        StartupUtil.useRemoteServer = true;
        StartupUtil.appDir = "";
        StartupUtil.serverUrl = "";
        StartupUtil.pendingElement = null;
        StartupUtil.userDataDir = "";
        StartupUtil.lastUserName = "";
        StartupUtil.lastDocDir = "";
        StartupUtil.maxColor = 255;
        StartupUtil.browserPaths = new Vector<>();
        iconIndexByExtension = new Hashtable<>();
        StartupUtil.debugFlag = false;
        StartupUtil.bufferSize = 16384;
        pendingFile = null;
        placeholderToken = "$$";
        // Replaced by initLookAndFeel with the formats ImageIO actually supports.
        readableFormats = "*.jpeg,*.jpg,*.gif,*.png";
        writableFormats = "*.jpeg,*.jpg,*.png";
        accessDbSuffix = ";ifexists=true";
        invalidFileChars = ":*?!<>()[]{}=+\\|/\"";
        typeParamName = "sqlDESKTOP-type";
        paramParamName = "sqlDESKTOP-param";
        modeDefault = 0;
        modeCopy = 1;
        modeMove = 2;
        base36Digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        nameCounter = 0;
    }

        /**
         * Stores the frame and derives every screen-dependent position from the size its toolkit
         * reports. The fonts and messages it sets depend on the userSettings instance current at
         * that moment. A second instance repeats all of this, and rowHeight, being static, grows
         * again from its already enlarged value.
         */
        public StartupUtil(final JFrame mainFrame) {
            StartupUtil.mainFrame = mainFrame;

            // The Dimension is stored in AppSupport.screenSize and reduced in place below, so
            // every later reader of AppSupport.screenSize sees the reduced height.
            AppSupport.screenSize = mainFrame.getToolkit().getScreenSize(); //get main screen size
            // When Platform.isWindows() holds, the usable height drops by 43 for an os.name starting with
            // "Windows 7" and by 12 otherwise. Every rectangle below uses the reduced height.
            if (Platform.isWindows()) {
                final String osVersion = System.getProperty("os.name", "");
                if (osVersion.startsWith("Windows 7")) {
                    AppSupport.screenSize.height -= 43;
                }
                else {
                    AppSupport.screenSize.height -= 12;
                }
            }
            //Font size handling (sets menu and header fonts depending on screen resolution)
            if (StartupUtil.userSettings.g == 0) {
                // Reached only when g is 0, because a non-zero g already set both fonts in
                // initLookAndFeel. Example: a screen 1366 wide gets 10-point fonts, and one 1920
                // wide gets 12-point fonts.
                if (AppSupport.screenSize.width < 1400) {
                    AppSupport.menuFont = new Font("SansSerif", Font.ITALIC, 10);
                    AppSupport.headerFont = new Font("Dialog", Font.PLAIN, 10);
                }
                else {
                    AppSupport.menuFont = new Font("SansSerif", Font.ITALIC, 12);
                    AppSupport.headerFont = new Font("Dialog", Font.PLAIN, 12);
                }
            }
            // HEADER AREA CONFIGURATION
            if (AppSupport.screenSize.width <= 600) {
                StartupUtil.headerRect = new Rectangle(24, 5, 130, 112);
                StartupUtil.toolbarRect = new Rectangle(157, 5, 475, 112);
                StartupUtil.buttonRect = new Rectangle(2, 45, 20, 20);
            }
            else {
                StartupUtil.headerRect = new Rectangle(30, 5, 160, 112);
                StartupUtil.toolbarRect = new Rectangle(193, 5, 547, 112);
                StartupUtil.buttonRect = new Rectangle(5, 45, 20, 20);
            }
            // These three rectangles do not depend on the screen size.
            StartupUtil.dialogRect = new Rectangle(180, 220, 580, 175);
            StartupUtil.sideTopRect = new Rectangle(743, 10, 55, 42);
            StartupUtil.sideBottomRect = new Rectangle(743, 55, 55, 50);
            
            // STATUS BAR CONFIGURATION
            StartupUtil.bottomRowY = 105;
            StartupUtil.topRowY = 68;
            StartupUtil.middleRowY = 88;
            StartupUtil.separatorRect = new Rectangle(165, 55, 5, 86);
            new Rectangle(165, 55, 5, 86);
            StartupUtil.upperBarRect = new Rectangle(180, 33, 30, 7);
            StartupUtil.lowerBarRect = new Rectangle(180, 53, 30, 7);
            // The right bars all end at x 165 (135 + 30 and 130 + 35), where separatorRect starts.
            // The bottom bar is 5 longer and starts 5 further left.
            StartupUtil.topRightBar = new Rectangle(135, StartupUtil.topRowY, 30, 5);
            StartupUtil.middleRightBar = new Rectangle(135, StartupUtil.middleRowY, 30, 5);
            StartupUtil.bottomRightBar = new Rectangle(130, StartupUtil.bottomRowY, 35, 5);
            // The left bars start at x 3 and end at 32 (3 + 29), the bottom one at 37 (3 + 34).
            // The wide bars span 3 to 165, the full width up to the separator.
            StartupUtil.topLeftBar = new Rectangle(3, StartupUtil.topRowY, 29, 5);
            StartupUtil.middleLeftBar = new Rectangle(3, StartupUtil.middleRowY, 29, 5);
            StartupUtil.bottomLeftBar = new Rectangle(3, StartupUtil.bottomRowY, 34, 5);
            StartupUtil.topWideBar = new Rectangle(3, StartupUtil.topRowY, 162, 5);
            StartupUtil.middleWideBar = new Rectangle(3, StartupUtil.middleRowY, 162, 5);
            StartupUtil.bottomWideBar = new Rectangle(3, StartupUtil.bottomRowY, 162, 5);
            new Rectangle(3, 3, 156, 50);
            new Rectangle(3, 3, 156, 30);
            
            //STATUS BAR CONTENT
            StartupUtil.widths[0] = 100;
            StartupUtil.topYs[0] = 33;
            StartupUtil.widths[1] = 110;
            StartupUtil.topYs[1] = 33;
            StartupUtil.widths[2] = 85;
            StartupUtil.topYs[2] = StartupUtil.topRowY;
            // Index 2 is the base column at x 85. Index 0 lies wideSpacing to its right at 110 and
            // index 1 narrowSpacing to its right at 100. Indexes 0 and 1 have tops of 33 and
            // bottoms of 53, matching upperBarRect and lowerBarRect, while index 2 spans topRowY
            // to middleRowY.
            StartupUtil.leftXs[2] = 85;
            StartupUtil.bottomYs[2] = StartupUtil.middleRowY;
            StartupUtil.leftXs[0] = StartupUtil.leftXs[2] + StartupUtil.wideSpacing;
            StartupUtil.bottomYs[0] = 53;
            StartupUtil.leftXs[1] = StartupUtil.leftXs[2] + StartupUtil.narrowSpacing;
            StartupUtil.bottomYs[1] = 53;
            // The alternate columns repeat the same x positions, 85, 110 and 100, but take their
            // tops from 68 and 53 instead.
            StartupUtil.altLeftXs[2] = 85;
            StartupUtil.altTopYs[2] = 68;
            StartupUtil.altLeftXs[0] = StartupUtil.altLeftXs[2] + StartupUtil.wideSpacing;
            StartupUtil.altTopYs[0] = 53;
            StartupUtil.altLeftXs[1] = StartupUtil.altLeftXs[2] + StartupUtil.narrowSpacing;
            StartupUtil.altTopYs[1] = 53;
            // panelRect spans x 3 to 159, and leftPanelRect is its left part up to 74. logoRect
            // lies inside the left part and iconRect inside the right part.
            StartupUtil.panelRect = new Rectangle(3, 36, 156, 105);
            StartupUtil.leftPanelRect = new Rectangle(3, 36, 71, 105);
            StartupUtil.logoRect = new Rectangle(10, 57, 60, 75);
            StartupUtil.iconRect = new Rectangle(85, 65, 50, 42);
            // Example on a 1280 by 1024 screen outside Windows with the 112 toolbar: y is 113 and
            // the height is 1024 - 105 - 112 = 807.
            StartupUtil.contentRect = new Rectangle(0, StartupUtil.toolbarRect.height + 1, AppSupport.screenSize.width, AppSupport.screenSize.height - 105 - StartupUtil.toolbarRect.height);
            // numRows is used as a divisor below, so the content area must be at least rowHeight
            // (140) tall.
            final int numRows = StartupUtil.contentRect.height / StartupUtil.rowHeight;
            final int extra = StartupUtil.contentRect.height % StartupUtil.rowHeight;
            if (Platform.isWindows()) {
                StartupUtil.maxNameLength = 25;
            }
            // Spreads the leftover pixels evenly over the rows. With height 807, numRows is 5 and
            // extra is 107, so rowHeight becomes 140 + 21 = 161 and the 5 rows use 805 of the 807
            // pixels.
            StartupUtil.rowHeight += extra / numRows;
            StartupUtil.mainRect = new Rectangle(0, 0, AppSupport.screenSize.width - 30, AppSupport.screenSize.height - 150);
            try {
                // Reloads the messages for the locale held in userSettings.e, replacing the
                // default-locale set that initLookAndFeel loaded.
                AppSupport.loadMessages(StartupUtil.userSettings.e);
            }
            catch (Exception e) {
                throw e;
            }
            // Read after loadMessages so the text comes from the messages just loaded.
            StartupUtil.clickOrder = AppSupport.messages.getMessage("CLKORDER");
        }
        
        /**
         * Derives the three layout rectangles from screenWidthThreshold, each 7 narrower than it,
         * and raises minWidth when the threshold minus 37 exceeds it. With the default 160 the
         * rectangles are 153 wide and minWidth stays 127, since 123 is smaller. minWidth never
         * shrinks here.
         */
        public static void layoutRects() {
            StartupUtil.layoutHeaderRect = new Rectangle(3, 3, StartupUtil.screenWidthThreshold - 7, 50);
            StartupUtil.layoutHeaderShortRect = new Rectangle(3, 3, StartupUtil.screenWidthThreshold - 7, 30);
            StartupUtil.layoutBodyRect = new Rectangle(3, 36, StartupUtil.screenWidthThreshold - 7, 105);
            if (StartupUtil.screenWidthThreshold - 37 > StartupUtil.minWidth) {
                StartupUtil.minWidth = StartupUtil.screenWidthThreshold - 37;
            }
        }

        /**
         * Moves only the y of the nine bars, topYs[2], bottomYs[2] and scaledBottomRowY to fit an
         * area of the given size, and returns a horizontal factor. It reads the unscaled row
         * positions each time. It needs leftPanelRect and the bars, so the constructor must have
         * run, and newWidth must not be 0 because it can end up as an integer divisor.
         */
        public static double computeScale(final int newHeight, final int newWidth) {
            double ratio = 1.0;
            int divisor = newWidth;
            final double proportion = (double) newHeight / newWidth;
            // A height below 0.7 of the width switches the divisor to the 71-pixel left panel and
            // returns newWidth / 71. Otherwise the divisor is newWidth and the factor stays 1.0.
            // Example: 100 wide by 50 high gives 0.5, so the factor is about 1.408 and the divisor
            // 71.
            if (proportion < 0.7) {
                ratio = (double) newWidth / StartupUtil.leftPanelRect.width;
                divisor = StartupUtil.leftPanelRect.width;
            }
            // Integer arithmetic multiplies before dividing and then truncates. For that 100 by 50
            // area, 68 * 50 / 71 = 3400 / 71 = 47. For 142 by 142 the divisor is 142 and y stays
            // 68.
            StartupUtil.topRightBar.y = StartupUtil.topRowY * newHeight / divisor;
            StartupUtil.middleRightBar.y = StartupUtil.middleRowY * newHeight / divisor;
            StartupUtil.bottomRightBar.y = StartupUtil.bottomRowY * newHeight / divisor;
            StartupUtil.topLeftBar.y = StartupUtil.topRowY * newHeight / divisor;
            StartupUtil.middleLeftBar.y = StartupUtil.middleRowY * newHeight / divisor;
            StartupUtil.bottomLeftBar.y = StartupUtil.bottomRowY * newHeight / divisor;
            StartupUtil.topWideBar.y = StartupUtil.topRowY * newHeight / divisor;
            StartupUtil.middleWideBar.y = StartupUtil.middleRowY * newHeight / divisor;
            StartupUtil.bottomWideBar.y = StartupUtil.bottomRowY * newHeight / divisor;
            StartupUtil.topYs[2] = StartupUtil.topRowY * newHeight / divisor;
            StartupUtil.bottomYs[2] = StartupUtil.middleRowY * newHeight / divisor;
            StartupUtil.scaledBottomRowY = StartupUtil.bottomRowY * newHeight / divisor;
            return ratio;
        }
        
        /**
         * Prepares logging, fonts, directories, user settings and the look and feel before any
         * window is built. It calls initDirectories, which rethrows any failure unchecked through
         * sneakyThrow, so an I/O or missing-installation error escapes from here without being
         * declared.
         */
        public static void initLookAndFeel(final boolean verboseLogging) {
            if (verboseLogging) {
                AppSupport.initLogging(Level.ALL);
            }
            else {
                AppSupport.initLogging(Level.WARNING);
            }
            AppSupport.defaultFont = new Font("Dialog", Font.BOLD, 12);
            AppSupport.boldFont = new Font("DialogInput", Font.PLAIN, 12);
            AppSupport.smallFont = new Font("Dialog", Font.PLAIN, 10);
            AppSupport.largeFont = new Font("SansSerif", Font.PLAIN, 10);
            // Header and menu share the small font until a non-zero g below or the constructor
            // replaces them.
            AppSupport.headerFont = AppSupport.smallFont;
            AppSupport.menuFont = AppSupport.smallFont;
            try {  // screen dimension init then messages load
                // A fixed 800 by 600 size is in place until the constructor reads the real screen
                // size from the frame's toolkit.
                AppSupport.screenSize = new Dimension();
                AppSupport.screenSize.height = 600;
                AppSupport.screenSize.width = 800;
                // Loads messages for the default locale. The constructor loads them again for the
                // locale in userSettings.
                AppSupport.loadMessages(Locale.getDefault());
            }
            catch (Exception e) {
                throw e;
            }
            // Must precede the lookup below, since initDirectories sets userDataDir. Without it
            // the path would be built from the empty default.
            initDirectories();
            final String dir = StartupUtil.userDataDir;
            File dataFile;
            // Adds a separator only when userDataDir does not already end in one, so no doubled
            // separator appears.
            if (dir.endsWith(AppSupport.fileSeparator)) {
                dataFile = new File(dir + "user0.dat");
            }
            else {
                dataFile = new File(dir + AppSupport.fileSeparator + "user0.dat");
            }
            if (dataFile.exists()) { //previous user prefs stored in user0.dat (if not, the defaults are used)
                try (final FileInputStream fileStream = new FileInputStream(dataFile); final ObjectInputStream inStream = new ObjectInputStream(fileStream)) {
                    // Only a successful read replaces the object. A missing class, a corrupt
                    // stream or a failed cast all go to the reset below instead.
                    StartupUtil.userSettings = (UserSettings)inStream.readObject();
                    inStream.close();
                }
                catch (Exception e2) {
                    // The reset changes the instance already in userSettings, the one from the
                    // static initializer, because the failed read assigned nothing.
                    StartupUtil.userSettings.firstName = "";
                    StartupUtil.userSettings.lastName = "";
                    StartupUtil.userSettings.setDataDir("");
                    StartupUtil.userSettings.c = "";
                    StartupUtil.userSettings.d = "";
                    StartupUtil.userSettings.e = Locale.getDefault();
                    StartupUtil.userSettings.f = LookAndFeelOption.SYSTEM;
                    StartupUtil.userSettings.g = 0;
                }
            }
            // Runs whether or not the file was read. A non-zero g here sets both fonts, and the
            // constructor then leaves them because it only sets fonts when g is 0.
            if (StartupUtil.userSettings.g != 0) {
                AppSupport.menuFont = new Font("SansSerif", Font.ITALIC, StartupUtil.userSettings.g);
                AppSupport.headerFont = new Font("Dialog", Font.PLAIN, StartupUtil.userSettings.g);
            }
            try { //try catch for Look and Feel
                String lfName;
                // The two option constants map to the platform look-and-feel class names. Any
                // other value of f is taken as a look-and-feel class name itself.
                if (StartupUtil.userSettings.f.equals(LookAndFeelOption.CROSS_PLATFORM)) {
                    lfName = UIManager.getCrossPlatformLookAndFeelClassName();
                }
                else if (StartupUtil.userSettings.f.equals(LookAndFeelOption.SYSTEM)) {
                    lfName = UIManager.getSystemLookAndFeelClassName();
                }
                else {
                    lfName = StartupUtil.userSettings.f;
                }
                // A name UIManager cannot load or apply is logged below, and the current look and
                // feel stays.
                UIManager.setLookAndFeel(lfName);
            }
            catch (Exception e) {
                AppSupport.logException(e, "LOOKANDFEEL", StartupUtil.userSettings.f, "kst", "kst0", "setting look and feel error");
            }
            final String[] readerFormats = ImageIO.getReaderFormatNames(); //image type names supported by ImageIO readers
            final String[] writerFormats = ImageIO.getWriterFormatNames(); //image type names supported by ImageIO writers
            int index = readerFormats.length;
            // Rebuilt from empty in reverse order, each name prefixed with " *.". Reader names jpg
            // and png give " *.png *.jpg". A format that ImageIO reports in several letter cases
            // appears once per case.
            StartupUtil.readableFormats = "";
            while (index > 0) { //iterates backward from the last index to 0
                --index;
                StartupUtil.readableFormats = StartupUtil.readableFormats + " *." + readerFormats[index];
            }
            index = writerFormats.length;
            StartupUtil.writableFormats = "";
            while (index > 0) {
                --index;
                StartupUtil.writableFormats = StartupUtil.writableFormats + " *." + writerFormats[index];
            }
        }

        /**
         * Maps a pair of codes to 0, 1, 2 or 3 through fixed lists. The first matching test wins,
         * and any pair not listed gives 0. The table is not symmetric: ("e","T") gives 2 while
         * ("T","e") gives 1. version2 can be longer than one character, since "z1" and "z2" are
         * tested. A new code must be added to every list where it should match.
         */
        public static int compatibilityCode(final String version1, final String version2) {
            if (version1 == null || version2 == null) {
                return 0;
            }
            // Codes "8" and "z" return at once, with 1 when version2 is listed and 0 otherwise, so
            // later rules never see them. "z" also accepts V and Z and "8" does not: ("8","V")
            // gives 0 and ("z","V") gives 1.
            if (version1.equals("8")) {
                if (version2.equals("r") || version2.equals("q") || version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("d") || version2.equals("a") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                    return 1;
                }
                return 0;
            }
            else if (version1.equals("z")) {
                if (version2.equals("r") || version2.equals("q") || version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("d") || version2.equals("a") || version2.equals("V") || version2.equals("Z") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                    return 1;
                }
                return 0;
            }
            else if ((version1.equals("9") || version1.equals("A") || version1.equals("B") || version1.equals("C") || version1.equals("L") || version1.equals("M") || version1.equals("N") || version1.equals("O") || version1.equals("P") || version1.equals("Q") || version1.equals("R") || version1.equals("S") || version1.equals("D") || version1.equals("E") || version1.equals("F") || version1.equals("H") || version1.equals("G")) && (version2.equals("r") || version2.equals("q") || version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("V") || version2.equals("Z") || version2.equals("b") || version2.equals("c") || version2.equals("d") || version2.equals("a") || version2.equals("T") || version2.equals("e") || version2.equals("f"))) {
                return 1;
            }
            else {
                if (version1.equals("I") || version1.equals("J") || version1.equals("K") || version1.equals("7")) {
                    if (version2.equals("r") || version2.equals("q") || version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("d") || version2.equals("a") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("V") || version2.equals("Z")) {
                        return 2;
                    }
                    if (version2.equals("v") && !version1.equals("I")) {
                        return 3;
                    }
                }
                if (version1.equals("9") && version2.equals("v")) {
                    return 3;
                }
                if ((version1.equals("I") || version1.equals("J")) && version2.equals("Y")) {
                    return 2;
                }
                // The codes from q down to h share one pattern. 1 comes for the code itself, any
                // letter below it down to g, x, z, z1, z2, 6, V, Z, T and a to f. 2 comes for
                // letters above it up to q, and 3 for v, Y, y and u. Example: ("m","k") gives 1,
                // ("m","o") gives 2, ("m","y") gives 3 and ("m","r") gives 0.
                if (version1.equals("q")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("q") || version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("d") || version2.equals("a") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("p")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("o")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("n")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("T") || version2.equals("e") || version2.equals("d") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("m")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("l")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("k")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("j")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("i")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("h")) {
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("h") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("g") || version1.equals("T")) {
                    // g and T follow the same pattern with g as the lowest letter, so h to q give
                    // 2.
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("g") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("q")) {
                        return 2;
                    }
                    // In this branch version1 is g or T, so only T passes the inner test.
                    // ("T","Y") gives 0, while ("g","Y") and every other v, y or u pair give 3.
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        if (version1.equals("T") || version1.equals("e")) {
                            if (version2.equals("Y")) {
                                return 0;
                            }
                            return 3;
                        }
                        else {
                            if (version2.equals("Y")) {
                                return 3;
                            }
                            return 3;
                        }
                    }
                }
                else if (version1.equals("f") || version1.equals("a")) {
                    // f and a give 1 for none of g to q, which give 2 instead. They give 1 for x,
                    // z, z1, z2, 6, V, Z, T and a to f.
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("Y") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("d") || version1.equals("b") || version1.equals("c")) {
                    // Same as f and a except that Y is missing from the last list, so ("d","Y")
                    // gives 0 while ("f","Y") gives 3.
                    if (version2.equals("x") || version2.equals("z") || version2.equals("z2") || version2.equals("z1") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("T") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("p") || version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
                else if (version1.equals("e")) {
                    // e lists neither z1 nor z2, puts T among the codes giving 2 and, like d, b
                    // and c, leaves Y out. So ("e","z1") and ("e","Y") give 0.
                    if (version2.equals("x") || version2.equals("z") || version2.equals("6") || version2.equals("V") || version2.equals("Z") || version2.equals("b") || version2.equals("c") || version2.equals("a") || version2.equals("d") || version2.equals("e") || version2.equals("f")) {
                        return 1;
                    }
                    if (version2.equals("o") || version2.equals("n") || version2.equals("m") || version2.equals("l") || version2.equals("k") || version2.equals("j") || version2.equals("i") || version2.equals("h") || version2.equals("g") || version2.equals("T") || version2.equals("p") || version2.equals("q")) {
                        return 2;
                    }
                    if (version2.equals("v") || version2.equals("y") || version2.equals("u")) {
                        return 3;
                    }
                }
            }
            // Reached by every pair no test above matched, including unknown codes and empty
            // strings.
            return 0;
        }
        
    /**
     * Shows the connection dialog and stores its result. Returns false when session.cancelled is set after
     * the dialog, saving nothing. It also returns false when a driver jar was copied, after the
     * settings were saved.
     */
    public static final boolean checkInstallation() {
        // Starts from a fresh local UserSettings, not the shared one. The shared field is replaced
        // only after the dialog was confirmed.
        UserSettings userSettings = new UserSettings();
        int modified = 0;
        
        //set file paths depending on user dir (userDataDir)
        final String path = StartupUtil.userDataDir;
        File file;
        File file1;
        File file0;
        File userFile;
        // All four files live in userDataDir, which initDirectories must have set. connex.dat and
        // user.dat are written only when the values are to be kept, while connex0.dat and
        // user0.dat are written after every confirmed dialog.
        if(path.endsWith(AppSupport.fileSeparator)) {
            file = new File(path + "connex.dat");
            file1 = new File(path + "user.dat");
            file0 = new File(path + "connex0.dat");
            userFile = new File(path + "user0.dat");
        }
        else {
            file = new File(path + AppSupport.fileSeparator + "connex.dat");
            file1 = new File(path + AppSupport.fileSeparator + "user.dat");
            file0 = new File(path + AppSupport.fileSeparator + "connex0.dat");
            userFile = new File(path + AppSupport.fileSeparator + "user0.dat");
        }

        if(file1.exists()) { //reads the stored user settings from user.dat
            try (final FileInputStream fileStream = new FileInputStream(file1); final ObjectInputStream inStream = new ObjectInputStream(fileStream)) {
                userSettings = (UserSettings)inStream.readObject();
                inStream.close();
            }
            catch (Exception e) {
                //otherwise, resets the settings
                userSettings.firstName = "";
                userSettings.lastName = "";
                userSettings.setDataDir("");
                userSettings.c = "";
                // Unlike the reset in initLookAndFeel, this one picks LookAndFeelOption.CROSS_PLATFORM and
                // leaves d as it was.
                userSettings.e = Locale.getDefault();
                userSettings.f = LookAndFeelOption.CROSS_PLATFORM;
                userSettings.g = 0;
            }
        }

        ConnectionSession session;
        
        if(file.exists()) {
            // An existing connex.dat preloads the dialog through the ConnectionSession constructor
            // that takes the file.
            session = new ConnectionSession(file, userSettings, true);
        }
        else {
            // Without connex.dat the session is built from empty strings over an empty
            // DatabaseType.HSQL connection.
            AppSettings.connectionPool = ConnectionPool.create("", DatabaseType.HSQL);
            // The empty connection pool replaces AppSettings.connectionPool for the whole program,
            // not only for the dialog.
            final DatastoreConnection connexion = new DatastoreConnection("", DatabaseType.HSQL, AppSettings.connectionPool);
            AppSettings.connectionPool.register(connexion);
            // Every text field starts empty, with the pool's query timeout and DatabaseType.HSQL.
            session = new ConnectionSession("", "", "", "", "", "", DatabaseType.HSQL, "", AppSettings.connectionPool.getQueryTimeout(), true, userSettings);
        }
        final JFrame mainFrame = StartupUtil.mainFrame;
        final ConnectionSession connexData = session;
        // The dialog gets the stored password decoded by HeaderCodec and receives session as its
        // last argument. The values read after it closes come from that object.
        connexData.wizard = new DatabaseConnectionDialog(mainFrame, connexData.userFirstName, connexData.userLastName, connexData.settings.driver, connexData.settings.url, connexData.settings.user, HeaderCodec.decode(connexData.settings.password), connexData.workDir, connexData.description, connexData.settings.qualifier, connexData.settings.queryTimeout, connexData.settings.driverPath, connexData.settings.dbType, connexData.settings.concurrentUser, connexData);
        connexData.wizard.setVisible(true);
        // session.cancelled is read right after setVisible returns. Nothing has been written yet
        // on this path.
        if(session.cancelled) {
            return false;
        }
        
        // Names are trimmed before storing, and the work directory and description are copied as
        // they are.
        userSettings.firstName = session.userFirstName.trim();
        userSettings.lastName = session.userLastName.trim();
        userSettings.setDataDir(session.workDir);
        userSettings.c = session.description;
        // connex0.dat and user0.dat are written on every confirmed run. initLookAndFeel reads
        // user0.dat at the next start, so it reflects the last session even when the values were
        // not kept.
        session.saveSettings(file0); //saves the connection data as connex0.dat
        
        saveUserData(userFile, userSettings);
        
        // Only with keepValues are connex.dat and user.dat overwritten. Otherwise they keep the
        // older values, which preload the dialog next time.
        if(session.keepValues) { //stores the connection data and the user settings
            session.saveSettings(file);
            saveUserData(file1, userSettings);
        }
        
        // Mirrors session.keepValues, the same flag that decided whether connex.dat and user.dat were
        // written.
        savePassword = session.keepValues;
        StartupUtil.userSettings = userSettings;
        final String classPath = session.settings.driverPath;
        
        // driverPath is split on ';'. An empty path yields no tokens and skips the copy loop
        // entirely.
        final StringTokenizer tok = new StringTokenizer(classPath, ";", false); //location of the driver JARs
        int elem = tok.countTokens();
        // A missing property gives an empty string, which the next step turns into the bare
        // separator.
        String extDir = System.getProperty("java.ext.dirs", "");
        if(!extDir.endsWith(AppSupport.fileSeparator)) {
            extDir += AppSupport.fileSeparator;
        }
        while(elem > 0) {
            final String extClasspath = tok.nextToken();
            --elem;
            boolean copied = false;
            final File file2 = new File(extClasspath);
            
            // Entries naming no existing file are skipped silently and do not set modified.
            if(file2.exists()) {
                final String inFile = file2.getName();
                String path3;
                if (extDir.endsWith(AppSupport.fileSeparator)) {
                    path3 = extDir + inFile;
                } else {
                    path3 = extDir + AppSupport.fileSeparator + inFile;
                }
                final File extFile = new File(path3);
                
                // A jar is copied when it is missing from the extension folder or its length
                // differs there. Equal lengths count as the same file.
                if(!extFile.exists()) {
                    copied = true;
                }
                else { //copies again when the sizes differ
                    final long fileSize = file2.length();
                    final long size1 = extFile.length();
                    if(size1 != fileSize) {
                        copied = true;
                    }
                }
                if(copied) { //copies the driver into the extension directory
                    // modified is set below from copied alone, whether or not copyFile succeeds.
                    copyFile(extClasspath, path3, 0);
                }
            }
            if(copied) {
                modified = 1;
            }
        }
        // The decoded password reaches AppContext on every confirmed run, including the one that
        // then returns false.
        AppContext.setPassword(HeaderCodec.decode(session.encodedPassword));
        if(modified != 0) {//informs the user that a driver was copied
            AppSupport.showMessage(null, "ENCRYPTLIB", "MOVEDBDRIVER", "", "WARNING");
            return false;
        }
        return true;
    }
    
    /**
     * Serializes userSettings into file, replacing its content. A failure is only logged, so
     * callers are not told the file was not written.
     */
    public static final void saveUserData(final File file, final UserSettings userSettings) {
        try (final FileOutputStream fileStream = new FileOutputStream(file); final ObjectOutputStream outStream = new ObjectOutputStream(fileStream)) {
            outStream.writeObject(userSettings);
            outStream.close();
        }
        catch (Exception e) {
            AppSupport.logException(e, "UPDATE", "Logdata", "kst", "storelastuser", "output to file error");
        }
    }
    
    /**
     * Reads the whole Reader into memory, then writes it in one call with the platform default
     * encoding. The Reader is not closed here, so the caller keeps ownership of it. An empty
     * Reader produces an empty file and true.
     */
    public static final boolean writeReaderToFile(final Reader in, final String path) {
        int length = StartupUtil.bufferSize;
        final char[] buffer = new char[StartupUtil.bufferSize];
        final File file = new File(path);
        final StringBuffer fileContent = new StringBuffer();
        OutputStreamWriter out = null;
        try {
            // The target is created or truncated before anything is read, so a later read failure
            // can leave it empty.
            out = new OutputStreamWriter(new FileOutputStream(file));
        }
        catch (Exception e) {
            AppSupport.logException(e, "FILEOE", path, "kst", "creatfilefromreader", "outputstream error");
            return false;
        }
        // Stops at the first read returning -1, the end of the stream.
        while (length >= 0) {
            try {
                // Each call fills at most bufferSize chars, and the loop ends when read returns
                // -1.
                length = in.read(buffer, 0, StartupUtil.bufferSize);
            }
            catch (Exception e) {
                AppSupport.logException(e, "FILEOE", "Input file reader", "kst", "creatfilefromreader", "insource.read error");
                return false;
            }
            if (length >= 0) { //read returns -1 at the end of the stream
                fileContent.append(buffer, 0, length);
            }
        }
        try {
            out.write(fileContent.toString());
        }
        catch (Exception e) {
            AppSupport.logException(e, "FILEW", path, "kst", "creatfilefromreader", "insource.read error");
            return false;
        }
        try {
            // A close failure is logged, and the method still returns true because the write call
            // itself succeeded.
            out.close();
        }
        catch (Exception e) {
            AppSupport.logger.logp(Level.SEVERE, "kst", "creatfilefromreader", "outfile.close error", e);
        }
        return true;
    }
    
    /**
     * Copies source to target in one of seven modes: 0 plain copy, 1 unzip the first entry, 2 zip
     * into one entry, 3 HeaderCodec.decrypt then unzip, 4 zip then HeaderCodec.encrypt, 5 HeaderCodec.encrypt only,
     * 6 HeaderCodec.decrypt only. The target gets the source's modification time. Failures are logged or
     * shown and return false after temporary files are removed.
     */
    public static final boolean copyFile(final String source, String target, final int mode) {
        // One buffer of bufferSize bytes serves every copy loop below.
        final byte[] tamp = new byte[StartupUtil.bufferSize];
        String path = null;
        File tempTarget = null;
        File tempfile = null;
        boolean renamed = mode == 3;
        // When source and target are the same, mode 0 has nothing to do and returns true. Other
        // modes write to a temporary file and keep the real target in path, so they never read and
        // write the same file.
        if (source.equals(target)) {
            if (mode == 0) {
                return true;
            }
            try {
                tempTarget = File.createTempFile("xxx", "yyy");
            }
            catch (Exception e) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "createTempfile (0) error", e);
                return false;
            }
            // path stays null for distinct files. When it is set, each successful end deletes the
            // source and renames the temporary result onto its name.
            path = target;
            target = tempTarget.getPath();
        }
        // Modes 3 and 4 need a second temporary file for the zip that sits between the HeaderCodec
        // step and the target.
        if (mode == 3 || mode == 4) {
            try {
                tempfile = File.createTempFile("xxx", "yyy");
            }
            catch (Exception e) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "createTempfile (00) error", e);
                return false;
            }
        }
        File inFile = new File(source);
        // Taken before mode 1 can rename the source, so the target receives the source's
        // modification time.
        final long lastModified = inFile.lastModified();
        if (!inFile.isFile()) {
            AppSupport.showMessage(null, "PRODUCT", "FILENF", source, "ERROR");
            if (tempTarget != null) {
                tempTarget.delete();
            }
            return false;
        }
        // Mode 1 moves the source aside under a unique name in its own folder, or copies it there
        // when renaming fails. Every exit from the unzip path then renames it back (renamed) or
        // deletes the copy. In mode 3 the source is read in place and counts as renamed, so it is kept.
        if (mode == 1) {
            final String parent = inFile.getParent();
            // uniqueFileName gives a name not yet used in the source's folder, so the move never
            // replaces an existing file.
            final String fileID = uniqueFileName(parent, "sqldesktoptemp");
            final File newFile = new File(parent, fileID);
            renamed = inFile.renameTo(newFile);
            if (!renamed) {
                final String copyPath = parent + AppSupport.fileSeparator + fileID;
                // If renaming fails, the source is copied under that name in mode 0 and the copy
                // is read. The copy is deleted at the end instead of being renamed back.
                copyFile(source, copyPath, 0);
                inFile = new File(copyPath);
            }
            else {
                inFile = newFile;
            }
        }
        final File outFile = new File(target);
        FileOutputStream outfile = null;
        FileInputStream infile;
        String helpFileName = null;
        try {
            // getParent is null for a bare file name. The fallback then cuts the target at its
            // last separator.
            helpFileName = outFile.getParent();
        }
        catch (Exception e3) {}
        if (helpFileName == null) {
            helpFileName = target.substring(0, target.lastIndexOf(AppSupport.fileSeparator));
        }
        try {
            final File help = new File(helpFileName);
            if (!help.exists()) {
                help.mkdirs();
            }
        }
        catch (Exception e2) {
            AppSupport.logException(e2, "FILEOE", target, "kst", "copfile", "mkdirs error");
            if (tempTarget != null) {
                tempTarget.delete();
            }
            return false;
        }
        try {
            if (!outFile.exists()) {
                outFile.createNewFile();
            }
        }
        catch (Exception ex) {}
        try {
            // Opening the FileOutputStream truncates the target, so from here on a failure leaves
            // an empty or partial target.
            outfile = new FileOutputStream(outFile);
            infile = new FileInputStream(inFile);
        }
        catch (Exception e4) {
            AppSupport.logException(e4, "FILEOE", source, "kst", "copfile", "infile error");
            if (tempTarget != null) {
                tempTarget.delete();
            }
            try {
                outfile.close();
            }
            catch (Exception e5) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "outfile(1) error", e5);
            }
            return false;
        }
        // An empty source ends here with an empty target and true. No modification time is copied
        // and none of the later steps run.
        long lengthIn = inFile.length();
        if (lengthIn == 0L) {
            try {
                outfile.close();
                infile.close();
            }
            catch (Exception ex2) {}
            return true;
        }
        if (mode == 0) {
            int buffRead = 0;
            // lengthIn counts down the bytes still expected, so the loop stops after the length
            // measured above. A 40000-byte file takes reads of 16384, 16384 and 7232.
            while (lengthIn > 0L) {
                try {
                    buffRead = infile.read(tamp);
                }
                catch (Exception e6) {
                    AppSupport.logException(e6, "FILEOE", source, "kst", "copfile", "infile.read(2) error");
                    if (tempTarget != null) {
                        tempTarget.delete();
                    }
                    try {
                        outfile.close();
                        infile.close();
                    }
                    catch (Exception e7) {
                        AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(1) error", e7);
                    }
                    return false;
                }
                if (buffRead >= 0) {
                    try {
                        outfile.write(tamp, 0, buffRead);
                        lengthIn -= buffRead;
                    }
                    catch (Exception e6) {
                        AppSupport.logException(e6, "FILEW", target, "kst", "copfile", "outfile.write error");
                        if (tempTarget != null) {
                            tempTarget.delete();
                        }
                        try {
                            outfile.close();
                            infile.close();
                        }
                        catch (Exception e7) {
                            AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(2) error", e7);
                        }
                        return false;
                    }
                }
            }
            try {
                outfile.close();
                infile.close();
            }
            catch (Exception e5) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(3) error", e5);
            }
            // In the same-file case the temporary output takes the source's place: the source is
            // deleted and outFile is renamed onto its name.
            if (path != null) {
                inFile.delete();
                outFile.renameTo(inFile);
            }
            outFile.setLastModified(lastModified);
            return true;
        }
        // Modes 6 and 5 hand both open streams to HeaderCodec and return true once it returns. No
        // result of that call is checked here.
        if (mode == 6) {
            HeaderCodec.decrypt(infile, outfile);
            try {
                outfile.close();
                infile.close();
            }
            catch (Exception e5) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(4) error", e5);
            }
            if (path != null) {
                inFile.delete();
                outFile.renameTo(inFile);
            }
            outFile.setLastModified(lastModified);
            return true;
        }
        if (mode == 5) {
            HeaderCodec.encrypt(infile, outfile);
            try {
                outfile.close();
                infile.close();
            }
            catch (Exception e5) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(5) error", e5);
            }
            if (path != null) {
                inFile.delete();
                outFile.renameTo(inFile);
            }
            outFile.setLastModified(lastModified);
            return true;
        }
        // What is left here are modes 2 and 4, which zip, and any mode number outside 0 to 6.
        // Those other numbers skip the zip block and return true with the target truncated to
        // empty.
        if (mode != 1 && mode != 3) {
            if (mode == 2 || mode == 4) {
                ZipOutputStream zwrite = null;
                // Mode 4 zips into tempfile first, then feeds that file through HeaderCodec.encrypt into
                // the target.
                if (mode == 4) {
                    FileOutputStream tempOut = null;
                    try {
                        tempOut = new FileOutputStream(tempfile);
                    }
                    catch (Exception e4) {
                        AppSupport.logException(e4, "FILEOE", "Temp File for compressing", "kst", "copfile", "inter= new FileOutputStream(intercrypt) error");
                        if (tempTarget != null) {
                            tempTarget.delete();
                        }
                        if (tempfile != null) {
                            tempfile.delete();
                        }
                        return false;
                    }
                    zwrite = new ZipOutputStream(tempOut);
                }
                else {
                    zwrite = new ZipOutputStream(outfile);
                }
                // The single entry takes the name of the file being read. Unzipping in mode 1 or 3
                // later writes the first entry's content under whatever target name is given.
                final ZipEntry zentry = new ZipEntry(inFile.getName());
                try {
                    zwrite.putNextEntry(zentry);
                }
                catch (Exception e9) {
                    AppSupport.logException(e9, "FILEW", target, "kst", "copfile", "zout.putnext error");
                    if (tempTarget != null) {
                        tempTarget.delete();
                    }
                    if (tempfile != null) {
                        tempfile.delete();
                    }
                    return false;
                }
                int bread = 0;
                // Same countdown as in mode 0, but the bytes go through the zip stream.
                while (lengthIn > 0L) {
                    try {
                        bread = infile.read(tamp);
                    }
                    catch (Exception e9) {
                        AppSupport.logException(e9, "FILER", source, "kst", "copfile", "bread=infile.read error");
                        if (tempTarget != null) {
                            tempTarget.delete();
                        }
                        if (tempfile != null) {
                            tempfile.delete();
                        }
                        return false;
                    }
                    if (bread >= 0) {
                        try {
                            zwrite.write(tamp, 0, bread);
                            lengthIn -= bread;
                        }
                        catch (Exception e9) {
                            AppSupport.logException(e9, "FILEW", target, "kst", "copfile", "zout.write error");
                            if (tempTarget != null) {
                                tempTarget.delete();
                            }
                            if (tempfile != null) {
                                tempfile.delete();
                            }
                            return false;
                        }
                    }
                }
                // closeEntry finishes the entry, and close writes the zip directory and closes the
                // underlying stream: outfile in mode 2, the temporary stream in mode 4.
                try {
                    zwrite.closeEntry();
                    zwrite.close();
                }
                catch (Exception e5) {
                    AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "zout close  error", e5);
                }
                // The zip in tempfile is complete only now, so encryption has to come after the
                // close above.
                if (mode == 4) {
                    try {
                        try (final FileInputStream tempIn = new FileInputStream(tempfile)) {
                            HeaderCodec.encrypt(tempIn, outfile);
                        }
                        // tempfile is set to null so the cleanup further down does not try to
                        // delete it again.
                        tempfile.delete();
                        tempfile = null;
                    }
                    catch (Exception e4) {
                        AppSupport.logException(e4, "FILER", source, "kst", "copfile", "smes filecrypt error");
                        try {
                            outfile.close();
                            infile.close();
                        }
                        catch (Exception e7) {
                            AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(12) error", e7);
                        }
                        if (tempTarget != null) {
                            tempTarget.delete();
                        }
                        if (tempfile != null) {
                            tempfile.delete();
                        }
                        return false;
                    }
                }
                // In mode 2 the zip stream already closed outfile, and closing a FileOutputStream
                // again has no effect.
                try {
                    infile.close();
                    outfile.close();
                }
                catch (Exception e5) {
                    AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(13) error", e5);
                }
            }
            if (path != null) {
                inFile.delete();
                outFile.renameTo(inFile);
            }
            outFile.setLastModified(lastModified);
            if (tempfile != null) {
                tempfile.delete();
            }
            return true;
        }
        // modes 1 and 3: unzip (mode 3 decrypts first)
        File fileIn;
        // Mode 3 first decodes the whole source into tempfile, which is then opened as the zip.
        // Mode 1 opens the moved source, or its copy, directly.
        if (mode == 3) {
            try {
                try (final FileOutputStream tempOut = new FileOutputStream(tempfile)) {
                    HeaderCodec.decrypt(infile, tempOut);
                }
                fileIn = tempfile;
            }
            catch (Exception e4) {
                AppSupport.logException(e4, "FILECORRUPTED", source, "kst", "copfile", "file decrypt error");
                try {
                    outfile.close();
                    infile.close();
                }
                catch (Exception e8) {
                    AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(6) error", e8);
                }
                if (tempTarget != null) {
                    tempTarget.delete();
                }
                if (tempfile != null) {
                    tempfile.delete();
                }
                return false;
            }
        }
        else {
            fileIn = inFile;
        }
        ZipFile fzinput;
        InputStream zread;
        try {
            // ZipFile reads from a file on disk, which is why mode 3 decrypts into tempfile
            // instead of streaming.
            fzinput = new ZipFile(fileIn, ZipFile.OPEN_READ);
            final Enumeration zfileList = fzinput.entries();
            // A zip without entries returns false. The target was already truncated and stays
            // empty, and the source gets its name back or the helper copy is removed.
            if (!zfileList.hasMoreElements()) {
                if (tempTarget != null) {
                    tempTarget.delete();
                }
                if (tempfile != null) {
                    tempfile.delete();
                }
                if (renamed) {
                    inFile.renameTo(new File(source));
                    return false;
                }
                inFile.delete();
                return false;
            }
            // Only the first entry is extracted, and any further entries are ignored.
            zread = fzinput.getInputStream((ZipEntry) zfileList.nextElement());
        }
        catch (Exception e9) {
            AppSupport.logException(e9, "FILER", source, "kst", "copfile", " zip file error");
            try {
                outfile.close();
                infile.close();
            }
            catch (Exception e10) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(7) error", e10);
            }
            if (tempTarget != null) {
                tempTarget.delete();
            }
            if (tempfile != null) {
                tempfile.delete();
            }
            if (renamed) {
                inFile.renameTo(new File(source));
            }
            else {
                inFile.delete();
            }
            return false;
        }
        int bread;
        try {
            bread = zread.read(tamp, 0, StartupUtil.bufferSize);
        }
        catch (Exception e6) {
            AppSupport.logException(e6, "FILER", source, "kst", "copfile", "zip input read error");
            try {
                outfile.close();
                infile.close();
            }
            catch (Exception e7) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(8) error", e7);
            }
            if (tempTarget != null) {
                tempTarget.delete();
            }
            if (tempfile != null) {
                tempfile.delete();
            }
            if (renamed) {
                inFile.renameTo(new File(source));
            }
            else {
                inFile.delete();
            }
            return false;
        }
        // The entry is copied until read returns 0 or -1. bread holds the result of the last read.
        while (bread > 0) {
            if (bread >= 0) {
                try {
                    outfile.write(tamp, 0, bread);
                }
                catch (Exception e6) {
                    AppSupport.logException(e6, "FILEW", target, "kst", "copfile", " out file write bread error");
                    try {
                        outfile.close();
                        infile.close();
                    }
                    catch (Exception e7) {
                        AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(9) error", e7);
                    }
                    if (tempTarget != null) {
                        tempTarget.delete();
                    }
                    if (tempfile != null) {
                        tempfile.delete();
                    }
                    if (renamed) {
                        inFile.renameTo(new File(source));
                    }
                    else {
                        inFile.delete();
                    }
                    return false;
                }
                try {
                    bread = zread.read(tamp, 0, StartupUtil.bufferSize);
                }
                catch (Exception e6) {
                    AppSupport.logException(e6, "FILER", source, "kst", "copfile", "bread= fzinput.read(tamp,0,bufsize) error");
                    try {
                        outfile.close();
                        infile.close();
                    }
                    catch (Exception e7) {
                        AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(10) error", e7);
                    }
                    if (tempTarget != null) {
                        tempTarget.delete();
                    }
                    if (tempfile != null) {
                        tempfile.delete();
                    }
                    if (renamed) {
                        inFile.renameTo(new File(source));
                    }
                    else {
                        inFile.delete();
                    }
                    return false;
                }
            }
        }
        // Order matters here. Streams are closed before the moved source gets its name back, and
        // in the same-file case the source is deleted before the output takes its name.
        try {
            zread.close();
            fzinput.close();
            outfile.close();
            infile.close();
            if (renamed) {
                inFile.renameTo(new File(source));
            }
            else {
                inFile.delete();
            }
            if (path != null) {
                new File(source).delete();
                outFile.renameTo(new File(source));
            }
            if (tempfile != null) {
                tempfile.delete();
            }
        }
        catch (Exception e5) {
            AppSupport.logger.logp(Level.SEVERE, "kst", "copfile", "out / infile close(11) error", e5);
        }
        outFile.setLastModified(lastModified);
        return true;
    }
    
    /**
     * Converts between the three type codes by choosing a copyFile mode. The pairs show the code
     * treats "1" as plain, "2" as zipped and "3" as the HeaderCodec form of "2". 1 to 2 is mode 2,
     * 1 to 3 mode 4, 2 to 1 mode 1, 2 to 3 mode 5, 3 to 1 mode 3 and 3 to 2 mode 6. Equal types
     * copy plainly, and any other pair returns false.
     */
    public static final boolean convertFile(final String inFile, final String outFile, final String oldType, final String newType) {
        boolean ok = false;
        if (oldType.equals(newType)) {
            ok = copyFile(inFile, outFile, 0);
            return ok;
        }
        // Creates a temporary file and deletes it at once. If that fails, false comes back before
        // any copy starts.
        try {
            File.createTempFile("xxx", "yyy").delete();
        }
        catch (Exception e) {
            AppSupport.logger.logp(Level.SEVERE, "kst", "convertfile", "createtempfile error", e);
            return false;
        }
        if (oldType.equals("1")) {
            if (newType.equals("2")) {
                ok = copyFile(inFile, outFile, 2);
            }
            if (newType.equals("3")) {
                ok = copyFile(inFile, outFile, 4);
            }
        }
        if (oldType.equals("2")) {
            if (newType.equals("1")) {
                ok = copyFile(inFile, outFile, 1);
            }
            if (newType.equals("3")) {
                ok = copyFile(inFile, outFile, 5);
            }
        }
        if (oldType.equals("3")) {
            if (newType.equals("1")) {
                ok = copyFile(inFile, outFile, 3);
            }
            if (newType.equals("2")) {
                ok = copyFile(inFile, outFile, 6);
            }
        }
        return ok;
    }
    
    /**
     * Deletes only the regular files directly inside directory, leaving subfolders and their
     * content alone. A null argument gives false. A path that is not a directory, or whose listing
     * fails, gives true.
     */
    public static final boolean deleteContents(final String directory, final boolean confirm) {
        if (directory == null) {
            return false;
        }
        final File dir = new File(directory);
        boolean ok = true;
        if (dir.isDirectory()) {
            final String[] children = dir.list();
            if (children == null) {
                return true;
            }
            for (int i = 0, n = Array.getLength(children); i < n; ++i) {
                final String fullname = directory + AppSupport.fileSeparator + children[i];
                final File orig = new File(fullname);
                if (orig.isFile()) {
                    // With confirm, each file is asked about separately. A refusal makes the
                    // result false, but the remaining files are still offered.
                    if (!confirm) {
                        ok &= orig.delete();
                    }
                    else {
                        final int response = AppSupport.askQuestion(null, "PRODUCT", "ASKDELETE", fullname, null, "WARNING");
                        if (response == AppSupport.YES_RESULT) {
                            ok &= orig.delete();
                        }
                        else {
                            ok = false;
                        }
                    }
                }
            }
        }
        return ok;
    }
    
    /**
     * Deletes every file below directory recursively and, with deleteDir, the folder itself.
     * Without deleteDir the result covers only the files at this level. With deleteDir it is only
     * whether the folder itself went away, which fails if anything below it remained.
     */
    public static final boolean deleteDirectory(final String directory, final boolean deleteDir) {
        final File dir = new File(directory);
        boolean ok = true;
        if (dir.isDirectory()) {
            final String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (int i = 0, n = Array.getLength(children); i < n; ++i) {
                final String fullname = directory + AppSupport.fileSeparator + children[i];
                final File file = new File(fullname);
                if (file.isFile()) {
                    ok &= file.delete();
                }
                else {
                    // Subfolders are always removed together with their content, whatever
                    // deleteDir was.
                    deleteDirectory(fullname, true);
                }
            }
        }
        else if (!deleteDir && !dir.exists()) {
            // Without deleteDir a missing folder is created, so the call leaves an empty folder at
            // that path. A path naming a file is left as it is.
            dir.mkdirs();
        }
        // ok is overwritten here rather than combined, so only the deletion of the folder decides
        // the result.
        if (deleteDir) {
            ok = dir.delete();
        }
        return ok;
    }
    
    /**
     * Copies a folder tree file by file through copyFile mode 0. A missing source gives true, and
     * a target that cannot be created gives false. A source that is a single file only gets the
     * target folder created and returns true.
     */
    public static final boolean copyDirectory(final String dirfrom, final String dirto, final boolean checkNames) {
        final File orig = new File(dirfrom);
        final File dest = new File(dirto);
        boolean ok = true;
        File file = null;
        if (!orig.exists()) {
            return true;
        }
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        if (orig.isDirectory()) {
            final String[] children = orig.list();
            if (children == null) {
                return false;
            }
            // The & in the condition stops the loop after the first failed copy, leaving later
            // children uncopied.
            for (int i = 0, n = Array.getLength(children); ok & i < n; ++i) {
                String realname = children[i];
                // With checkNames, invalid characters become '_' and a name already present in the
                // target gets a fresh unique one, so nothing is overwritten. Example: a:b.txt
                // becomes a_b.txt, or a_b0.txt if a_b.txt already exists.
                if (checkNames) {
                    String name = realname;
                    name = replaceChars(name, StartupUtil.invalidFileChars, "_".charAt(0));
                    file = new File(dirto, name);
                    if (file.exists()) {
                        name = uniqueFileName(dirto, name);
                    }
                    realname = name;
                }
                final String dirt = dirto + AppSupport.fileSeparator + realname;
                final String dirf = dirfrom + AppSupport.fileSeparator + children[i];
                file = new File(dirf);
                if (file.isFile()) {
                    file = new File(dirt);
                    // Without checkNames, an existing file of the same name is deleted first and
                    // then replaced.
                    if (file.exists()) {
                        file.delete();
                    }
                    ok &= copyFile(dirf, dirt, 0);
                }
                else {
                    ok &= copyDirectory(dirf, dirt, checkNames);
                }
            }
        }
        return ok;
    }
    
    /**
     * Draws text into a box, on one line when it fits and otherwise wrapped over at most height /
     * lineHeight lines. Text that does not fit in those lines is dropped. Line lengths are first
     * estimated from the width of "d" and then corrected with real measurements.
     */
    public static final void drawWrappedText(final Graphics g, final String text, final int left, final int top, final int width, final int height) {
        if (text == null || text.length() == 0) {
            return;
        }
        final FontMetrics fontMetrics = g.getFontMetrics();
        final int wholeLength = fontMetrics.stringWidth(text);
        final int lineHeight = fontMetrics.getHeight();
        // Text narrower than width - 4 is drawn once, indented 4 pixels. Wrapped lines start at
        // left itself.
        if (wholeLength < width - 4) {
            g.drawString(text, left + 4, top + lineHeight);
        }
        else {
            final int totalLength = text.length();
            // Example: width 100 and a "d" 6 pixels wide give 16 characters per line as the first
            // guess.
            final int averCharWidth = fontMetrics.stringWidth("d");
            final int charsPerLine = width / averCharWidth;
            int line = lineHeight;
            int pos = charsPerLine - 1;
            int oldIndex = 0;
            // oldIndex moves forward by pos after each line, so pos must hold the length of the
            // text taken, including a leading blank that is stripped later.
            for (int nlines = height / lineHeight; oldIndex < totalLength - 1 && nlines > 0; --nlines, oldIndex += pos) {
                String out = null;
                // When more than a line's worth remains, the guessed slice is widened by as many
                // characters as the measured spare width allows. A 16-character slice measuring 88
                // pixels leaves 12, so 2 more characters are taken.
                if (totalLength - oldIndex > charsPerLine) {
                    int newIndex = oldIndex + charsPerLine;
                    out = text.substring(oldIndex, newIndex);
                    final int spare = width - fontMetrics.stringWidth(out);
                    if (spare > 0) { //room left: take more characters
                        final int extraChars = spare / averCharWidth;
                        if (totalLength - oldIndex > charsPerLine + extraChars) {
                            newIndex = oldIndex + charsPerLine + extraChars;
                            out = text.substring(oldIndex, newIndex);
                        }
                        else {
                            out = text.substring(oldIndex);
                            pos = totalLength - oldIndex;
                            newIndex = totalLength;
                        }
                    }
                    if (nlines > 1) { //cut the line at the last blank
                        // If the character after the slice is a blank, the slice already ends at a
                        // word and is kept whole. Otherwise it is cut at its last blank, or kept
                        // whole if it has none. The last permitted line skips this and keeps its
                        // full slice.
                        if (newIndex != totalLength && !text.substring(newIndex, newIndex + 1).equals(" ")) {
                            pos = out.lastIndexOf(" ");
                            if (pos == -1) {
                                pos = newIndex - oldIndex;
                            }
                        }
                        else {
                            pos = newIndex - oldIndex;
                        }
                        out = out.substring(0, pos);
                    }
                }
                else {
                    // The rest fits within the guessed count and is taken whole.
                    out = text.substring(oldIndex);
                    pos = totalLength - oldIndex;
                }
                // A slice that is still too wide is cut back at blanks, or one character at a time
                // when it has none, and pos follows each cut.
                while (fontMetrics.stringWidth(out) > width) {
                    pos = out.lastIndexOf(" ");
                    if (pos == -1) {
                        pos = out.length() - 1;
                    }
                    out = out.substring(0, pos);
                }
                // The blank at which the previous line was cut starts this one and is dropped
                // before drawing.
                if (out.startsWith(" ")) {
                    out = out.substring(1);
                }
                g.drawString(out, left, top + line);
                line += lineHeight;
            }
        }
    }
    
    /**
     * A serverUrl starting with "http:" opens the page under /help/<languageName>/ on that server.
     * Otherwise it opens the file under Doc/help/<languageName> of the local folder.
     */
    public static final void openHelpPage(final String helpPage) {
        if (StartupUtil.serverUrl.startsWith("http:")) {
            openUrl(StartupUtil.serverUrl + "/help/" + AppSupport.languageName + "/" + helpPage);
        }
        else {
            // The local path is built from serverUrl, which initDirectories sets to the jar's
            // folder in a local installation.
            final String fileName = StartupUtil.serverUrl + AppSupport.fileSeparator + "Doc" + AppSupport.fileSeparator + "help" + AppSupport.fileSeparator + AppSupport.languageName + AppSupport.fileSeparator + helpPage;
            final File file = new File(fileName);
            // The wait cursor is reset on both exits, including the fallback.
            StartupUtil.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                Desktop.isDesktopSupported();
                final URL url = file.toURI().toURL();
                openUrl(url.toExternalForm());
            }
            catch (Exception e) {
                StartupUtil.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // If the path cannot be turned into a URL, the raw path is passed quoted after the
                // file scheme instead.
                openUrl("file://\"" + fileName + "\"");
                return;
            }
            StartupUtil.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    public static final void openHelpPageAlias(final String s) {
        openHelpPage(s);
    }
    
    /**
     * Makes a name usable as a file name. At most maxNameLength input characters are scanned, a
     * non-alphanumeric first character becomes '_', characters below blank or above 'z' become the
     * next base-36 digit, and runs of blanks shrink to one. Example with nameCounter at 0: "été
     * photo  2" gives "_t0 photo 2". The name must not be empty, since its first character is read
     * unchecked.
     */
    public static final String truncateName(final String name) {
        int namelen = name.length();
        if (namelen > StartupUtil.maxNameLength) {
            namelen = StartupUtil.maxNameLength;
        }
        final StringBuffer sb = new StringBuffer(namelen);
        final char firstChar = name.charAt(0);
        boolean blancPrec = false;
        if ((firstChar >= 'A' && firstChar <= 'Z') || (firstChar >= 'a' && firstChar <= 'z') || (firstChar >= '0' && firstChar <= '9')) {
            sb.append(firstChar);
        }
        else {
            sb.append('_');
        }
        for (int i = 1; i < namelen; ++i) {
            final char c = name.charAt(i);
            if (c < ' ' || c > 'z') { //characters out of range are replaced by rotating digits and letters
                if (StartupUtil.nameCounter >= StartupUtil.base36Digits.length()) {
                    StartupUtil.nameCounter = 0;
                }
                sb.append(StartupUtil.base36Digits.charAt(StartupUtil.nameCounter));
                ++StartupUtil.nameCounter;
            }
            else if (c == ' ') { //consecutive blanks are collapsed
                // Only the first blank of a run is kept. blancPrec is cleared by the next ordinary
                // character but not by a replaced one.
                if (!blancPrec) {
                    blancPrec = true;
                    sb.append(c);
                }
            }
            else {
                blancPrec = false;
                sb.append(c);
            }
        }
        return new String(sb);
    }
    
    /**
     * Returns name unchanged when it already exists in directory, or when a file of that name can
     * be created there. Otherwise the name is trimmed, its base is passed through truncateName and
     * invalid characters are replaced, keeping the extension. An empty directory resolves the name
     * against the working folder.
     */
    private static String resolveFileName(final String directory, String name) {
        File dir = null;
        if (directory != null && directory.length() > 0) {
            dir = new File(directory, name);
        }
        else {
            dir = new File(name);
        }
        if (dir.exists()) {
            return name;
        }
        boolean nameOk = false;
        try {
            // This briefly creates a real file, which is deleted at once. A name the file system
            // rejects makes createNewFile throw or return false, and that leads to the cleaning
            // below.
            nameOk = dir.createNewFile();
            if (nameOk) {
                dir.delete();
                return name;
            }
        }
        catch (Exception e) {
            nameOk = false;
        }
        if (!nameOk) { //the name cannot be used as is: clean it
            String realname = name;
            realname = realname.trim();
            final String[] elems = splitFileName(realname);
            String base = elems[0];
            base = truncateName(base);
            base = replaceChars(base, StartupUtil.invalidFileChars, "_".charAt(0));
            elems[0] = base;
            final String ext = elems[1];
            name = base + ext;
        }
        return name;
    }
    
    /**
     * Returns a name based on name under which nothing exists yet in directory. A free name is
     * returned as resolveFileName left it. A taken one is cut to maxNameLength and then suffixed
     * with 0, 1, 2 and so on before its extension until one is free. Example: with report.txt and
     * report0.txt present, report.txt becomes report1.txt.
     */
    public static final String uniqueFileName(final String directory, final String name) {
        File dir = null;
        String common = "";
        String ext = "";
        int nameMaxLength = 0;
        int idx = 0;
        String newname = resolveFileName(directory, name);
        if (directory != null && directory.length() > 0) {
            dir = new File(directory, newname);
        }
        else {
            dir = new File(newname);
        }
        if (dir.exists()) {
            newname = newname.trim();
            final String[] elems = splitFileName(newname);
            final String base = elems[0];
            ext = elems[1];
            nameMaxLength = base.length();
            if (nameMaxLength > StartupUtil.maxNameLength) {
                nameMaxLength = StartupUtil.maxNameLength;
            }
            common = base.substring(0, nameMaxLength);
            newname = common + ext;
            dir = new File(directory, newname);
        }
        while (dir.exists()) { //appends a counter until the name is free
            String candidate = common.substring(0, common.length()) + idx;
            // Once the base plus counter exceeds maxNameLength, three characters are cut from the
            // base for good. A 25-character base with counter 0 is 26 long, so the base drops to
            // 22 characters and the name becomes 23 long.
            if (candidate.length() > StartupUtil.maxNameLength) {
                common = common.substring(0, common.length() - 3);
                candidate = common.substring(0, common.length()) + idx;
            }
            newname = candidate + ext;
            ++idx;
            dir = new File(directory, newname);
        }
        return newname;
    }
    
    /**
     * Replaces every character of line that occurs anywhere in toReplace by replacor, so the
     * length never changes. Example with invalidFileChars and '_': "a:b?c" gives "a_b_c".
     */
    public static final String replaceChars(final String line, final String toReplace, final char replacor) {
        char car = 'a';
        int ln = 0;
        final int length1 = line.length();
        String newline = "";
        for (int i = 0; i < length1; ++i) {
            car = line.charAt(i);
            ln = toReplace.indexOf(car, 0);
            if (ln >= 0) {
                newline += replacor;
            }
            else {
                newline += car;
            }
        }
        return newline;
    }
    
    /**
     * When Platform.isWindows() holds and BrowserLookup finds a browser for "a.browser", only that program
     * is run, with its path quoted; a launch error shows a message and nothing else is tried.
     * Otherwise the Desktop browse action is used, or launchBrowserFallback when it is not
     * available.
     */
    public static final void openUrl(final String in) {
        final String myUrl = in;
        if (Platform.isWindows()) { //a browser configured by the user is used first
            final BrowserLookup browserLookup = new BrowserLookup(StartupUtil.browserPaths);
            // Slot 0 of the result is used as the folder and slot 1 as the program name. An empty
            // name means no browser is configured.
            final String[] browserInfo = browserLookup.findProgram("a.browser", false);
            if (browserInfo[1] != null && browserInfo[1].length() != 0) {
                final String[] command = new String[3];
                command[0] = browserInfo[0] + AppSupport.fileSeparator + browserInfo[1];
                command[0] = "\"" + command[0] + "\"";
                command[1] = myUrl;
                // The quoted program path gets the URL and an empty string as its arguments.
                command[2] = "";
                try {
                    Runtime.getRuntime().exec(command);
                }
                catch (IOException e) {
                    AppSupport.logger.logp(Level.SEVERE, "kst", "displayurl", "launching browser error= " + command[0], e);
                    AppSupport.showMessage(null, "PRODUCT", "BROWSERROR", command[0], "ERROR");
                }
                return;
            }
        }
        final String url = myUrl;
        if (Desktop.isDesktopSupported()) {
            if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                try {
                    // A string that is not a valid URI, such as one with unescaped spaces, ends in
                    // the error message below rather than in a browser.
                    final URI uri = new URI(url);
                    browseUri(uri);
                }
                catch (Exception e) {
                    AppSupport.logger.logp(Level.SEVERE, "kst", "defdisplayurl", "launching browser error= " + url, e);
                    AppSupport.showMessage(null, "PRODUCT", "BROWSERROR", url, "ERROR");
                }
            }
            else { //browse cannot be performed
                launchBrowserFallback(url);
            }
        }
        else { //if desktop class is not supported
            launchBrowserFallback(url);
        }
    }

    /**
     * Errors from the desktop browse action are logged and shown, never passed to the caller.
     */
    private static final void browseUri(final URI uri) {
        try {
            Desktop.getDesktop().browse(uri);
        }
        catch (Exception e) {
            final String url = uri.toString();
            AppSupport.logger.logp(Level.SEVERE, "kst", "defdisplayurl", "launching browser error= " + url, e);
            AppSupport.showMessage(null, "PRODUCT", "BROWSERROR", url, "ERROR");
        }
    }

    /**
     * Starts a browser without the Desktop class and waits for the started process to end, so the
     * calling thread blocks until then.
     */
    private static final void launchBrowserFallback(final String url) {
        // browserCommand runs on every platform. On Windows its result is used only in the retry
        // and in the error text.
        String myBrowser = browserCommand();
        final String[] command = new String[4];
        try {
            Process proc = null;
            if (Platform.isWindows()) {
                command[0] = "rundll32";
                command[1] = "url.dll,FileProtocolHandler";
                command[2] = url;
                command[3] = "";
                proc = Runtime.getRuntime().exec(command);
            }
            else {
                // Outside Windows, the two trailing empty strings are passed to the browser as
                // extra arguments.
                command[0] = myBrowser;
                command[1] = url;
                command[2] = "";
                command[3] = "";
                proc = Runtime.getRuntime().exec(command);
            }
            try {
                if (proc.waitFor() != 0) { //retries with the remote command of the browser
                    // The retry runs as one command string, which exec splits at blanks, so the
                    // URL must not contain spaces to arrive whole.
                    myBrowser = myBrowser + " " + "-remote openURL" + "(" + url + ")";
                    Runtime.getRuntime().exec(myBrowser);
                }
            }
            catch (InterruptedException e) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "defdisplayurl", "launching browser error= " + command, e);
                AppSupport.showMessage(null, "PRODUCT", "BROWSERROR", myBrowser, "ERROR");
            }
        }
        catch (IOException er) {
            AppSupport.showMessage(null, "PRODUCT", "BROWSERROR", myBrowser, "ERROR");
        }
    }
    
    /**
     * When Platform.isWindows() holds, a fixed handler command line is returned. Otherwise a configured
     * browser comes first, then a fixed list of program names under /usr/bin and one under
     * /usr/local, in order. If none exists, a message is shown and the last name tried is still
     * returned.
     */
    public static final String browserCommand() {
        String myBrowser = null;
        if (Platform.isWindows()) {
            myBrowser = "rundll32 url.dll,FileProtocolHandler";
        }
        else {
            String fileName = null;
            String browserName = null;
            final BrowserLookup browserLookup = new BrowserLookup(StartupUtil.browserPaths);
            final String[] browserInfo = browserLookup.findProgram("a.browser", false);
            if (browserInfo[1] != null && browserInfo[1].length() != 0) {
                fileName = browserInfo[0] + AppSupport.fileSeparator + browserInfo[1];
                browserName = fileName;
            }
            if (fileName == null) {
                browserName = "firefox";
                fileName = "/usr/bin/" + browserName;
                File test = new File(fileName);
                if (!test.exists()) {
                    browserName = "mozilla";
                    fileName = "/usr/bin/" + browserName;
                    test = new File(fileName);
                    if (!test.exists()) {
                        browserName = "mozilla-firefox";
                        fileName = "/usr/bin/" + browserName;
                        test = new File(fileName);
                        if (!test.exists()) {
                            browserName = "netscape";
                            fileName = "/usr/bin/" + browserName;
                            test = new File(fileName);
                            if (!test.exists()) {
                                // This is the only candidate returned with its full path. The
                                // /usr/bin candidates are returned as bare names, so exec finds
                                // them through the search path.
                                fileName = "/usr/local/netscape/" + browserName;
                                test = new File(fileName);
                                if (test.exists()) {
                                    browserName = "/usr/local/netscape/netscape";
                                }
                                else {
                                    browserName = "opera";
                                    fileName = "/usr/bin/" + browserName;
                                    test = new File(fileName);
                                    if (!test.exists()) {
                                        AppSupport.showMessage(null, "PRODUCT", "BROWSERNOTFOUND", "", "ERROR");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If nothing was found, the message has been shown and the last candidate name is
            // still returned. The later exec then throws an IOException, which
            // launchBrowserFallback reports.
            myBrowser = browserName;
        }
        return myBrowser;
    }
    
    /**
     * The wait cursor covers only the building of the chooser. documentManager.currentArchive.openElements.storeAll() runs
     * whether or not an element was chosen, and a null choice leaves the open documents as they
     * are.
     */
    public static final void openDocument() {
        StartupUtil.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        final ImportItemChooserDialog selector = new ImportItemChooserDialog(StartupUtil.mainFrame, ItemTypes.OPENABLE_TYPES, StartupUtil.userSettings.firstName, StartupUtil.userSettings.lastName);
        StartupUtil.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        final ImportItem elem = selector.pickElement();
        StartupUtil.documentManager.currentArchive.openElements.storeAll();
        if (elem != null) {
            // closeOpenDocuments closes every shown folder window and reports whether openElements
            // ended up empty. False means something is still open.
            final boolean ok = closeOpenDocuments();
            if (!ok) { //asks before replacing the open document
                final int response = AppSupport.askQuestion(null, "PRODUCT", "DOCOPEN", "", null, "WARNING");
                // An answer of 0 keeps the open documents and cancels. Otherwise closeAll() runs before
                // the chosen element replaces them.
                if (response == 0) {
                    return;
                }
                StartupUtil.documentManager.currentArchive.openElements.closeAll();
            }
            // From here the chosen element becomes openedElement, and all open folders are closed
            // before the manager switches to its connection.
            StartupUtil.openedElement = elem;
            StartupUtil.documentManager.closeFolders();
            StartupUtil.documentManager.setChosenFrom(selector.e);
            StartupUtil.documentManager.currentConnection = StartupUtil.openedElement.getConnection();
            StartupUtil.openedElement.setConnection(StartupUtil.documentManager.currentConnection);
            // The element opens in its own folder name with the tile view.
            StartupUtil.documentManager.open(StartupUtil.openedElement, elem.getDirName(), StartupUtil.documentManager.currentConnection, null, ViewMode.TILES);
        }
    }
    
    /**
     * Runs close() on each FolderBox of documentManager.openFolders from index shownIndex down to 0;
     * a negative shownIndex skips the loop. The result comes from isEmpty().
     */
    public static final boolean closeOpenDocuments() {
        //close the windows of all open documents
        final DocumentManager documentManager = StartupUtil.documentManager;
        if (documentManager.shownIndex >= 0) {
            for (int index = documentManager.shownIndex; index >= 0; --index) {
                final FolderBox record = (FolderBox)documentManager.openFolders.elementAt(index);
                record.item.close();
            }
        }
        return StartupUtil.documentManager.currentArchive.openElements.isEmpty();
    }
    
    /**
     * For storage type "2" the new item is built from dispItem.getLinkTarget() instead, so the result never
     * wraps the type "2" item itself. Returns null when either constructor throws DaoException.
     */
    public static final ImportItem makeLinkElement(final ImportItem dispItem) {
        ImportItem anElement = null;

        final String elemType = dispItem.getStorageType();
        if (!elemType.equals("2")) {
            try {
                // The new item uses the connection of the archive the item belongs to, which need
                // not be the current one.
                anElement = new ImportItem(dispItem, dispItem.archive.openElements.getConnection());
            }
            catch (DaoException e) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "makelink", "creating elembase error", e);
                return null;
            }
        }
        else {
            try {
                final ImportItem linked = dispItem.getLinkTarget();
                anElement = new ImportItem(linked, linked.archive.openElements.getConnection());
            }
            catch (DaoException e) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "makelink", "creating elembase error (2)", e);
                return null;
            }
        }
        return anElement;
    }
    
    public static final void showProductMessage(final String message1, final String message2, final String message3, final String message4, final int n, final boolean modal, final JFrame frame) {
        // Nothing is shown in batch mode. The dialog always gets a null owner.
        if (AppSettings.instance.isBatchMode()) {
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(null, message1, message2, message3, message4, "PRODUCT", n, true);
        dialog.setVisible(true);
    }
    
    /**
     * Copies the file behind one content item into directory under its stored name, or converts it
     * when the types differ. Only content whose status is 4 is handled; anything else returns false
     * without touching the disk.
     */
    private static final boolean exportContent(final ElementContent linkContent, final String type, final String storageType, final String directory, final ImportItem docItem, final String newType, final ExportContext context) {
        boolean dataSaved = false;
        // Only the first stored file of the content is looked at.
        final StoredFile content = linkContent.getStoredFile(0);

        if (content.status == 4) {
            String fileName = "";
            String name;
            // The name written depends on the storage type: "7" keeps the stored file name, "1"
            // and "6" take the PhotoBox item's name, and all others take the FileBox item's name.
            // Only FileBox content sets fileName for the self-export check.
            if (storageType.equals("7")) {
                name = content.fileName;
            }
            else if (!storageType.equals("1") && !storageType.equals("6")) {
                final FileBox fileBox = (FileBox) linkContent;
                name = fileBox.item.getFileName();
                fileName = fileBox.folder + AppSupport.fileSeparator + fileBox.item.getFileName();
            }
            else {
                name = ((PhotoBox) linkContent).item.getFileName();
            }

            // oldFileName is where the content actually lies and newFileName where it goes. They
            // differ in folder and may also differ in name.
            final String newFileName = directory + AppSupport.fileSeparator + name;
            final String oldFileName = content.directory + AppSupport.fileSeparator + content.fileName;

            if (fileName.equals(newFileName)) { //exporting onto the file itself: nothing to do
                return true;
            }
            int response = AppSupport.YES_RESULT;
            final File newFile = new File(newFileName);
            final Date elemDate = docItem.getModified();
            
            if (newFile.exists()) { //asks when the existing file is more recent
                final long fileDate = newFile.lastModified();
                final Date createDate = new Date(fileDate);
                // A target newer than the element's getModified() date triggers a question. An older or
                // equally old target is overwritten without asking.
                if (createDate.after(elemDate)) {
                    response = AppSupport.askQuestion(StartupUtil.mainFrame, newFileName, "RECENTDATA", "", null, "QUESTION");
                }
            }

            // A refusal leaves dataSaved false and the file untouched.
            if (response == AppSupport.YES_RESULT) {
                // break saving leaves the photo steps early while still giving the target the
                // element's date below.
                saving: {
                    // type is the element's compression code from exportElement. "1" copies
                    // plainly, and any other code goes through convertFile to newType.
                    if (type.equals("1")) {
                        if (type.equals("1")) {
                            dataSaved = copyFile(oldFileName, newFileName, 0);
                            // With a context, each copied photo adds numbered entries. photoCount
                            // is raised first, so the first photo uses suffix 1 and the third
                            // writes PF3 and PN3, plus PD3 and PT03 to PT33 for each non-empty
                            // value.
                            if (dataSaved && context != null) {
                                final String newFileName2 = newFileName;
                                final ImportItem anElement = docItem;
                                final ExportContext context2 = context;
                                
                                final String photoFile = "PF";
                                final String photoName2 = "PN";
                                ++context2.photoCount; //counter increment
                                String thumbDate = anElement.getTypElem();
                                if (thumbDate != null && thumbDate.length() > 0) {
                                    context2.setEntry("PD" + context2.photoCount, thumbDate);
                                }
                                thumbDate = anElement.getRef1();
                                if (thumbDate != null && thumbDate.length() > 0) {
                                    context2.setEntry("PT0" + context2.photoCount, thumbDate);
                                }
                                thumbDate = anElement.getRef2();
                                if (thumbDate != null && thumbDate.length() > 0) {
                                    context2.setEntry("PT1" + context2.photoCount, thumbDate);
                                }
                                thumbDate = anElement.getRef3();
                                if (thumbDate != null && thumbDate.length() > 0) {
                                    context2.setEntry("PT2" + context2.photoCount, thumbDate);
                                }
                                thumbDate = anElement.getNote();
                                if (thumbDate != null && thumbDate.length() > 0) {
                                    context2.setEntry("PT3" + context2.photoCount, thumbDate);
                                }

                                // At scale 1.0 the copied file is listed as is. Any other scale
                                // writes a resized copy into context.photoDir and deletes the full-size
                                // file copied just before.
                                if (context2.scale == 1.0) {
                                    context2.setEntry(photoFile + context2.photoCount, newFileName2);
                                    context2.setEntry(photoName2 + context2.photoCount, anElement.getName());
                                }
                                else { //scaled copy of the photo
                                    final File oldfile = new File(newFileName2);
                                    BufferedImage bImage = null;
                                    try {
                                        bImage = ImageIO.read(oldfile);
                                    }
                                    catch (Exception e) {
                                        AppSupport.logException(e, "FILER", newFileName2, "elembase", "makephotothumb", "imageio.read");
                                        break saving;
                                    }
                                    // An unreadable image keeps the full-size copy and adds no PF
                                    // or PN entry, yet dataSaved stays true.
                                    if (bImage == null) {
                                        break saving;
                                    }
                                    Double val = null;
                                    final int imageWidth = bImage.getWidth();
                                    final int imageHeight = bImage.getHeight();
                                    // Both sides scale by the same factor and are rounded, so a
                                    // 1600 by 1200 photo at scale 0.25 becomes 400 by 300.
                                    final double thWidth = imageWidth * context2.scale;
                                    val = new Double(thWidth);
                                    final int intWidth = (int)Math.round(val);
                                    final double thHeight = imageHeight * context2.scale;
                                    val = new Double(thHeight);
                                    final int intHeight = (int)Math.round(val);
                                    final String photoFileName = oldfile.getName();
                                    final String newPhotoFile = context2.photoDir + AppSupport.fileSeparator + photoFileName;
                                    // newPhotoFile is passed to makePhotoThumb and then listed
                                    // under PF, so the list names a file in context.photoDir with
                                    // the photo's own file name.
                                    anElement.makePhotoThumb(bImage, intWidth, intHeight, newPhotoFile);
                                    context2.setEntry(photoFile + context2.photoCount, newPhotoFile);
                                    context2.setEntry(photoName2 + context2.photoCount, anElement.getName());
                                    // Deleting the full-size copy also removes newFile, so the
                                    // date step below is skipped for scaled photos.
                                    oldfile.delete();
                                }
                            }
                        }
                        else if (type.equals("2")) {
                            dataSaved = copyFile(oldFileName, newFileName, 1);
                        }
                        else if (type.equals("3")) {
                            dataSaved = copyFile(oldFileName, newFileName, 3);
                        }
                    }
                    else {
                        dataSaved = convertFile(oldFileName, newFileName, type, newType);
                    }
                }
                // The target takes the element's modification date, so a later export finds equal
                // dates and overwrites without asking.
                if (newFile.exists()) {
                    newFile.setLastModified(elemDate.getTime());
                }
            }
        }
        return dataSaved;
    }
    
    /**
     * Writes an element, and for containers its whole subtree, into directory. A null
     * newStorageType keeps each storage type. Files are written and folders created only with
     * writeFiles. keepExisting reuses stored names and keeps existing files. followLinks decides
     * whether storage type "2" items are followed. context, when given, collects photo entries.
     */
    public static final void exportElement(final ImportItem element, final String directory, final String newStorageType, final String newType, final boolean writeFiles, final boolean keepExisting, final boolean followLinks, final ExportContext context) {
        // type decides between file and container handling. oldType is passed on to exportContent
        // as its type, and storageType is compared with newStorageType throughout.
        final String type = element.getType();
        final String oldType = element.getCompression();
        final String storageType = element.getStorageType();
        String newDir2 = null;
        
        if (element.content == null) { //loads the content when not yet loaded
            try {
                element.loadContent(false);
            }
            catch (DaoException e) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "exportelem", "load content error", e);
                AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", element.getName(), "ERROR");
                return;
            }
        }
        
        // Types "f" and "e" carry one file, and all writing in this branch requires directory and
        // writeFiles.
        if (type.equals("f") || type.equals("e")) {
            // A storage type change hands the work to copyToFolder of the FileBox or PhotoBox
            // instead of exportContent.
            if (newStorageType != null && !storageType.equals(newStorageType) && directory != null && writeFiles) {
                if (!storageType.equals("1") && !storageType.equals("6")) {
                    ((FileBox)element.content).copyToFolder(newStorageType, directory, element.getConnection(), null);
                }
                else {
                    ((PhotoBox)element.content).copyToFolder(newStorageType, directory, element.getConnection(), null);
                }
            }
            else if (directory != null && writeFiles) {
                if (!storageType.equals("2")) {
                    // When this applies and the file is already in directory, the method returns
                    // at once and skips the storage-type update at the end as well.
                    if (keepExisting && storageType.equals("8") && StartupUtil.modeDefault == StartupUtil.modeCopy) {
                        final FileBox filePropertiesBox = (FileBox)element.content;
                        final String newFileName = directory + AppSupport.fileSeparator + filePropertiesBox.item.getFileName();
                        final File newFile = new File(newFileName);
                        if (newFile.exists()) {
                            if (keepExisting) {
                                return;
                            }
                            newFile.delete();
                        }
                    }
                    exportContent(element.content, oldType, storageType, directory, element, newType, context);
                }
                else if (followLinks) {
                    // A link is resolved and its target's content exported, but the photo entries
                    // and dates come from this element.
                    final LinkBox link = (LinkBox)element.content;
                    try {
                        final ImportItem anElement = link.getTarget();
                        if (anElement != null) {
                            exportContent(anElement.getContent(), oldType, anElement.getStorageType(), directory, element, newType, context);
                        }
                    }
                    catch (Exception e) {
                        AppSupport.logger.logp(Level.SEVERE, "kst", "exportelem", "export file error", e);
                        AppSupport.showMessage(null, "PRODUCT", "LINKERROR", "", "ERROR");
                    }
                }
            }
        }
        // Containers are every type sorting after "f", plus "T", which sorts before "f" as an
        // upper-case letter. Types "f" and "e" never enter here.
        if (type.compareTo("f") > 0 || type.equals("T")) {
            if (directory != null) {
                // Types from "r" upward and storage type "7" take the other branch, where the
                // folder name is derived from the element name rather than from getDirName().
                if (!storageType.equals("7") && type.compareTo("r") < 0) {
                    String newName;
                    // Storage type "6" names the folder after the cleaned element name without
                    // making it unique, so two such children with the same name share one folder.
                    if (storageType.equals("6")) {
                        newName = element.getName();
                        newName = newName.trim();
                        newName = replaceChars(newName, StartupUtil.invalidFileChars, "_".charAt(0));
                    }
                    else {
                        // A missing folder name is derived once from the element name, made unique
                        // in directory and saved through setDirName and updateTelem, so later
                        // exports reuse it.
                        newName = element.getDirName();
                        if (newName == null || newName.length() == 0) {
                            newName = element.getName();
                            newName = newName.trim();
                            newName = replaceChars(newName, StartupUtil.invalidFileChars, "_".charAt(0));
                            newName = uniqueFileName(directory, newName);
                            element.setDirName(newName);
                            try {
                                element.updateTelem();
                            }
                            catch (Exception e) {
                                AppSupport.logger.logp(Level.SEVERE, "kst", "exportelem", "updateTelem", e);
                            }
                        }
                    }
                    // With a context, containers handled in this branch write into directory
                    // itself instead of a folder of their own.
                    if (context == null) {
                        newDir2 = directory + AppSupport.fileSeparator + newName;
                    }
                    else {
                        newDir2 = directory;
                    }
                }
                else {
                    String newName = "";
                    // keepExisting takes getDirName() as the complete folder path, not joined to
                    // directory.
                    if (keepExisting) {
                        newDir2 = element.getDirName();
                    }
                    else {
                        String cleanName = element.getName();
                        cleanName = cleanName.trim();
                        cleanName = replaceChars(cleanName, StartupUtil.invalidFileChars, "_".charAt(0));
                        // Example with maxNameLength 25: "Holiday pictures from the summer.zip"
                        // keeps its first 25 base characters, "Holiday pictures from the", plus
                        // its extension.
                        if (cleanName.length() > StartupUtil.maxNameLength) {
                            final int ln = StartupUtil.maxNameLength;
                            final String[] elems = splitFileName(cleanName);
                            String base = elems[0].substring(0, ln);
                            base += elems[1];
                            cleanName = base;
                        }
                        newName = uniqueFileName(directory, cleanName);
                        newDir2 = directory + AppSupport.fileSeparator + newName;
                    }
                    // The new folder is recorded only on a storage change. Types from "r" up store
                    // the full path, and lower types only the name.
                    if (newStorageType != null && !storageType.equals(newStorageType)) {
                        if (type.compareTo("r") >= 0) {
                            element.setDirName(newDir2);
                        }
                        else {
                            element.setDirName(newName);
                        }
                    }
                }
                File targetDir;
                // Folders are created only when writeFiles is set. If mkdirs fails for the derived
                // name, it retries once with the plain cleaned element name, and that name is
                // stored back through setDirName() and updateTelem().
                if (writeFiles && !(targetDir = new File(newDir2)).exists() && !targetDir.mkdirs()) {
                    String newName2 = element.getName(); //falls back to the cleaned element name
                    newName2 = newName2.trim();
                    newName2 = replaceChars(newName2, StartupUtil.invalidFileChars, "_".charAt(0));
                    final String newDirName2 = directory + AppSupport.fileSeparator + newName2;
                    final File altDir = new File(newDirName2);
                    if (!altDir.exists() && !altDir.mkdirs()) {
                        AppSupport.showMessage(null, "PRODUCT", "MKDIRERROR", newDir2, "ERROR");
                    }
                    else {
                        element.setDirName(newName2);
                        try {
                            element.updateTelem();
                        }
                        catch (Exception e) {
                            AppSupport.logger.logp(Level.SEVERE, "kst", "exportelem", "updateTelem1", e);
                        }
                    }
                }
            }
            else {
                newDir2 = null;
            }
            // Children and link targets are exported into newDir2. When directory is null so is
            // newDir2, and the tree is walked with content loaded but nothing written.
            int i = 0;
            final ElementContent folderContent = element.content;
            if (element.getStorageType().equals("2")) { //link to another element
                if (!followLinks) {
                    return;
                }
                final LinkBox link = (LinkBox)folderContent;
                try {
                    final ImportItem anElement2 = link.getTarget();
                    if (anElement2 != null) {
                        exportElement(anElement2, newDir2, newStorageType, newType, writeFiles, keepExisting, followLinks, context);
                    }
                }
                catch (Exception e) {
                    AppSupport.logger.logp(Level.SEVERE, "kst", "exportelem", "exportelem", e);
                    AppSupport.showMessage(null, "PRODUCT", "LINKERROR", "", "ERROR");
                }
            }
            else {
                final FolderBox repbox = (FolderBox)folderContent;
                final int nbItems = repbox.getChildCount();
                while (i < nbItems) {
                    final ImportItem anElement3 = repbox.getChild(i);
                    ++i;
                    exportElement(anElement3, newDir2, newStorageType, newType, writeFiles, keepExisting, followLinks, context);
                }
            }
        }
        // Runs after all children were handled, so the parent's storage type changes last. An
        // element of type "r" also receives its full new folder path through setDirName().
        if (newStorageType != null && !storageType.equals(newStorageType)) {
            element.setStorageType(newStorageType);
            if (type.equals("r") && newDir2 != null) {
                element.setDirName(newDir2);
            }
            try {
                element.updateTelem();
            }
            catch (Exception e) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "exportelem", "updateTelem2", e);
            }
        }
    }
    
    /**
     * Writes newFile in the form oldType names, starting from a plain oldFile: "1" is a plain
     * copy, "2" a zip and "3" a zip followed by HeaderCodec. Any other code returns true without
     * copying. Only the "1" path checks the names for null.
     */
    public static final boolean copyFileFormat(final String oldFile, final String newFile, final String oldType) {
        boolean ok = true;
        if (oldType.equals("1")) {
            if (oldFile != null && newFile != null) {
                ok = copyFile(oldFile, newFile, 0);
            }
        }
        else {
            if (oldType.equals("2")) {
                ok = copyFile(oldFile, newFile, 2);
            }
            if (oldType.equals("3")) {
                ok = copyFile(oldFile, newFile, 4);
            }
        }
        return ok;
    }
    
    /**
     * With pickFile the user picks one file.
     * Without it the path comes from the element: for types "f" and "e" the stored file inside
     * element.getFileFolder(), for others element.getLocalDir(). documentManager.refresh() runs on every exit without pickFile
     * except after a retrieve failure.
     */
    public static final void chooseCopyDirectory(final Component comp, final ImportItem element, final boolean pickFile) {
        String path = null;
        if (pickFile) {
            final JFileChooser selector = new JFileChooser();
            selector.setFileSelectionMode(JFileChooser.FILES_ONLY);
            selector.setDialogTitle(AppSupport.messages.getMessage("IMPFILE"));
            final int result = selector.showDialog(StartupUtil.mainFrame, AppSupport.messages.getMessage("OK"));
            // A cancelled chooser leaves path null, which ends the method below without a refresh.
            if (result == JFileChooser.APPROVE_OPTION) {
                final File file = selector.getSelectedFile();
                path = file.getPath();
            }
        }
        else {
            if (element.getType().equals("f") || element.getType().equals("e")) {
                final FileBox fileBox = (FileBox)element.content;
                try {
                    // Runs before the path is built. A DaoException stops the method with an
                    // ERRACC message and no refresh.
                    fileBox.retrieveFile(true);
                }
                catch (DaoException e) {
                    AppSupport.logger.logp(Level.SEVERE, "kst", "synchronisedata", "retrieve error", e);
                    AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "ERRACC", "", "ERROR");
                    return;
                }
                path = element.getFileFolder() + AppSupport.fileSeparator + fileBox.item.getFileName();
            }
            else {
                path = element.getLocalDir();
            }
            // The path is shown to the user before anything is read from it.
            AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "IMPDIR", path, "INFORMATION");
        }
        if (path == null) {
            if (!pickFile) {
                StartupUtil.documentManager.refresh();
            }
            return;
        }
        try {
            comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            element.loadContent(false);
            // A false result from updateFrom(path) shows OPFAIL. On success without pickFile, the element is
            // exported back into element.getFileFolder(), keeping existing names and not following links. The
            // FileBox update for type "f" runs in both cases.
            if (!element.content.updateFrom(path)) {
                comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "OPFAIL", "", "ERROR");
            }
            else if (!pickFile) {
                exportElement(element, element.getFileFolder(), element.getStorageType(), element.getCompression(), true, true, false, null);
            }
            if (element.getType().equals("f")) {
                final FileBox fileBox = (FileBox)element.content;
                fileBox.takeFile(element.getFileName(), path);
            }
            comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception e) {
            // Any exception from loading, updating or exporting is only logged. The cursor is
            // restored and, without pickFile, the manager still refreshes.
            AppSupport.logger.logp(Level.SEVERE, "kst", "synchronisedata", "loadcontent error", e);
            comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        if (!pickFile) {
            StartupUtil.documentManager.refresh();
        }
    }
    
    /**
     * The user picks a directory. Exports with new type "1", keeping storage types, following
     * links and replacing existing files. A cancelled chooser leaves directory null, so no file is
     * written, though content is still loaded along the tree.
     */
    public static final void synchroniseData(final Component comp, final ImportItem element) {
        String directory = null;
        final JFileChooser selector = new JFileChooser();
        selector.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        selector.setDialogTitle(AppSupport.messages.getMessage("COPDIR"));
        // The dialog title and button text come from AppSupport.messages, so the messages must
        // already be loaded.
        final int result = selector.showDialog(StartupUtil.mainFrame, AppSupport.messages.getMessage("OK"));
        if (result == JFileChooser.APPROVE_OPTION) {
            final File file = selector.getSelectedFile();
            directory = file.getPath();
        }
        comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        exportElement(element, directory, null, "1", true, false, true, null);
        comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Builds one Date from the year, month and day printed by aDate and the hours, minutes and
     * seconds of aTime, in the default time zone with milliseconds cleared. The printed month is
     * 1-based and is lowered by one for Calendar, where March is 2.
     */
    public static final Date combineDateTime(final java.sql.Date aDate, final Time aTime) {
        final String test = aDate.toString();
        final StringTokenizer tok = new StringTokenizer(test, "-", false);
        final String strYear = tok.nextToken();
        final String strMonth = tok.nextToken();
        final String strDate = tok.nextToken();
        final Integer y = new Integer(strYear);
        final Integer m = new Integer(strMonth);
        final Integer d = new Integer(strDate);
        final Calendar calendar = Calendar.getInstance();
        calendar.set(y.intValue(), m.intValue() - 1, d.intValue(), aTime.getHours(), aTime.getMinutes(), aTime.getSeconds());
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTime();
    }
    
    /**
     * When connexion is the open document's connection, its root is returned if getKey() equals name.
     * Otherwise, for types sorting at or after "g", the child findChild(name) is used. When that gives
     * nothing, the element is loaded from connexion, and null comes back after a message on
     * DaoException.
     */
    public static final ImportItem getElement(final String name, final DatastoreConnection connexion) {
        ImportItem element = null;
        ImportItem child = null;
        String currentName = "";
        // The shortcut applies only when the current archive equals connexion and a chosen archive
        // with a root exists. In every other case the element is loaded from connexion.
        if (StartupUtil.documentManager.currentArchive.equals(connexion)) { //looks first in the open document
            if (StartupUtil.documentManager.chosenFrom != null && StartupUtil.documentManager.chosenFrom.currentArchive != null) {
                element = StartupUtil.documentManager.chosenFrom.currentArchive.rootElement;
                currentName = element.getKey();
            }
            // A root whose key equals name is returned as is. For any other name the root is
            // replaced by the matching child, or by null, which then leads to loading.
            if (!name.equals(currentName) && element != null) {
                if (element.getType().compareTo("g") >= 0) {
                    final FolderBox folder = (FolderBox) element.content;
                    if (folder != null) {
                        child = folder.findChild(name);
                    }
                }
                element = child;
            }
        }
        if (element == null) {
            try {
                // On DaoException element stays null, so the caller gets null after the OPFAIL
                // message.
                element = new ImportItem(name, false, null, connexion);
            }
            catch (DaoException e) {
                new ErrorReport(e, "ERRACC", " ", "kst", "getelembase");
                AppSupport.showMessage(null, "PRODUCT", "OPFAIL", "", "ERROR");
            }
        }
        return element;
    }
    
    /**
     * Passes its arguments in the same order to replaceFile, so dest is filled with the content of
     * src.
     */
    public static final boolean copyTree(final String dest, final String src) {
        return replaceFile(dest, src);
    }

    /**
     * Makes behindFile a folder holding newFile's content. A file at behindFile is deleted first,
     * and an existing folder keeps its other files while same-named ones are replaced. A missing
     * newFile copies nothing and returns true.
     */
    public static final boolean replaceFile(final String behindFile, final String newFile) {
        final File file = new File(behindFile);
        if (!file.exists()) {
            return copyDirectory(newFile, behindFile, false);
        }
        if (file.isFile()) {
            file.delete();
        }
        return copyDirectory(newFile, behindFile, false);
    }
    
    /**
     * Finds the installation folder, creates the resource folders it lacks, picks userDataDir and
     * seeds it with connection data and a database folder. It returns false only when userDataDir
     * falls back to an unwritable appDir. Every other failure is thrown, and the catch at the end
     * passes any Throwable on unchanged through sneakyThrow.
     */
    private static boolean initDirectories() {
        try {
            String testDir = "";
            
            final String initialDir = System.getProperty("java.class.path", "");
            final StringTokenizer tok = new StringTokenizer(initialDir, System.getProperty("path.separator"), false);
            testDir = System.getProperty("user.dir", "");
            boolean set = false;
            
            // The first class path entry ending in the jar name ends the search, and later entries
            // are not looked at.
            while (tok.hasMoreElements() && !set) { //looks for sqldesktop.jar in the class path
                testDir = tok.nextToken();
                if (testDir.endsWith("sqldesktop.jar")) {
                    set = true;
                }
            }
            if (set) {
                final File file = new File(testDir);
                // A jar that exists marks a local installation: serverUrl becomes its canonical
                // folder and useRemoteServer becomes false.
                if (file.exists()) { //local installation: the folder of the jar is used
                    final File parent = file.getParentFile();
                    if (parent != null) {
                        serverUrl = parent.getCanonicalPath();
                        useRemoteServer = false;
                        AppSupport.appWindow = new AppWindow(serverUrl);
                    }
                }
                else {
                    // A listed jar that is missing is handled like no jar at all: the web address
                    // is used, the AppWindow gets no folder, and createUserDirectory is called.
                    serverUrl = "http://www.vendor.example";
                    useRemoteServer = true;
                    AppSupport.appWindow = new AppWindow(null);
                    createUserDirectory();
                }
            }
            else {
                serverUrl = "http://www.vendor.example";
                useRemoteServer = true;
                AppSupport.appWindow = new AppWindow(null);
                createUserDirectory();
            }
            
            // Whatever path was taken, appDir must be non-empty from here on, and
            // createUserDirectory sets it when nothing else did.
            if (StartupUtil.appDir == null || StartupUtil.appDir.length() == 0) {
                createUserDirectory();
            }
            File file2 = new File(StartupUtil.appDir);
            // appDir must exist. A missing folder shows the dialog and throws, which ends startup.
            if (!file2.exists()) {
                JOptionPane.showMessageDialog(null, "sqldesktop.jar not found in classpath", "sqlDESKTOP", JOptionPane.ERROR_MESSAGE);
                throw new Exception("sqldesktop.jar not found in classpath");
            }

            // Each block below runs only when its folder or marker file is missing, so a complete
            // installation skips them all.
            final RowSourceG aLoader = new RowSourceG();
            String directory2 = null;
            String[] fileNames = null;
            // addpg is checked through one jar inside it. Its lib subfolder is handled only when
            // the aLoader.a call for addpg returns true.
            file2 = new File(StartupUtil.appDir + AppSupport.fileSeparator + "addpg", "Uploadapp.jar");
            if (!file2.exists()) {
                directory2 = StartupUtil.appDir;
                fileNames = new String[]{"scanregistry.exe", "Uploadapp.exe"};
                directory2 = directory2 + AppSupport.fileSeparator + "addpg";
                file2 = new File(directory2);
                if (!file2.exists() && !file2.mkdirs()) {
                    AppSupport.showMessage(null, "CREATDIRERROR", directory2, "", "ERROR");
                }
                else if (aLoader.a("addpg", fileNames, directory2, false)) {
                    RowSourceG.a(directory2, new String[]{"Uploadapp.exe"});
                    fileNames = new String[]{"appframework-1.0.3.exe", "flickrapi-1.2.exe", "foxtrot-core-3.0.exe", "gdata-core-1.0.exe", "gdata-media-1.0.exe", "gdata-photos-2.0.exe", "gdata-photos-meta-2.0.exe", "google-collect-1.0-rc3.exe", "log4j-1.2.15.exe", "mail.exe", "restfb-1.5.2.exe", "swing-worker-1.1.exe"};
                    directory2 += AppSupport.fileSeparator + "lib";
                    file2 = new File(directory2);
                    if (!file2.exists() && !file2.mkdirs()) {
                        AppSupport.showMessage(null, "CREATDIRERROR", directory2, "", "ERROR");
                    }
                    else {
                        aLoader.a("addpg/lib", fileNames, directory2, false);
                        RowSourceG.a(directory2, fileNames);
                    }
                }
            }

            file2 = new File(StartupUtil.appDir, "defaulttemplates"); //check for directory defaulttemplates
            if (!file2.exists()) {
                directory2 = StartupUtil.appDir;
                // icon.prt in this list is the file loadAppearance later reads to map extensions
                // to icons.
                fileNames = new String[]{"abiword.abw", "default.prt", "gnumeric.gnumeric", "icon.prt", "kchart.chrt", "kformula.kfo", "killustrator.kil", "kivio.flw", "kpresenter.kpr", "krayon.kra", "kspread.ksp", "kword.kwd", "mime.prt", "oocalc.sxc", "oodraw.sxd", "ooimpres.sxi", "oowriter.sxw", "OpenDocument.odt", "opendrawing.odg", "Openformula.odf", "openofficeformula.sxm", "openpresentation.odp", "openspreadsheet.ods", "starcalc.sdc", "stardraw.sda", "starimpress.sdd", "StarOfficeFormula.smf", "starwriter.sdw"};
                directory2 = directory2 + AppSupport.fileSeparator + "defaulttemplates";
                file2 = new File(directory2);
                if (!file2.exists() && !file2.mkdirs()) {
                    AppSupport.showMessage(null, "CREATDIRERROR", directory2, "", "ERROR");
                }
                else {
                    aLoader.a("defaulttemplates", fileNames, directory2, false);
                }
            }
            
            file2 = new File(StartupUtil.appDir, "emptydata"); //check for directory emptydata
            if (!file2.exists()) {
                directory2 = StartupUtil.appDir + AppSupport.fileSeparator + "emptydata";
                // migration and hsql receive the same two files, and mail gets its own pair. This
                // folder is later copied into userDataDir when that folder has no hsql folder.
                fileNames = new String[]{"hsqloff.properties", "hsqloff.script"};
                String newDirectory = directory2 + AppSupport.fileSeparator + "migration";
                file2 = new File(newDirectory);
                if (!file2.exists() && !file2.mkdirs()) {
                    AppSupport.showMessage(null, "CREATDIRERROR", newDirectory, "", "ERROR");
                }
                else {
                    aLoader.a("emptydata/migration", fileNames, newDirectory, false);
                }
                newDirectory = directory2 + AppSupport.fileSeparator + "hsql";
                file2 = new File(newDirectory);
                if (!file2.exists() && !file2.mkdirs()) {
                    AppSupport.showMessage(null, "CREATDIRERROR", newDirectory, "", "ERROR");
                }
                else {
                    aLoader.a("emptydata/hsql", fileNames, newDirectory, false);
                }
                fileNames = new String[]{"sqldesktop.properties", "sqldesktop.script"};
                newDirectory = directory2 + AppSupport.fileSeparator + "mail";
                file2 = new File(newDirectory);
                if (!file2.exists() && !file2.mkdirs()) {
                    AppSupport.showMessage(null, "CREATDIRERROR", newDirectory, "", "ERROR");
                }
                else {
                    aLoader.a("emptydata/mail", fileNames, newDirectory, false);
                }
            }
            
            file2 = new File(StartupUtil.appDir, "eula"); //check for directory eula
            if (!file2.exists()) {
                // english is handled only when the eula call succeeds, and french only when
                // english does. Both take the same file list.
                directory2 = StartupUtil.appDir;
                fileNames = new String[]{"sqldesktop.jpg"};
                directory2 = directory2 + AppSupport.fileSeparator + "eula";
                file2 = new File(directory2);
                if (!file2.exists() && !file2.mkdirs()) {
                    AppSupport.showMessage(null, "CREATDIRERROR", directory2, "", "ERROR");
                }
                else if (aLoader.a("eula", fileNames, directory2, false)) {
                    fileNames = new String[]{"eula.txt", "eula_ins.txt", "eulafree.txt", "mailexp.html", "mailexp.txt", "move.txt"};
                    String newDirectory = directory2 + AppSupport.fileSeparator + "english";
                    file2 = new File(newDirectory);
                    if (!file2.exists() && !file2.mkdirs()) {
                        AppSupport.showMessage(null, "CREATDIRERROR", newDirectory, "", "ERROR");
                    }
                    else if (aLoader.a("eula/english", fileNames, newDirectory, true)) {
                        newDirectory = directory2 + AppSupport.fileSeparator + "french";
                        file2 = new File(newDirectory);
                        if (!file2.exists() && !file2.mkdirs()) {
                            AppSupport.showMessage(null, "CREATDIRERROR", newDirectory, "", "ERROR");
                        }
                        else {
                            aLoader.a("eula/french", fileNames, newDirectory, true);
                        }
                    }
                }
            }
            file2 = new File(StartupUtil.appDir, "translate");
            if (!file2.exists()) {
                file2.mkdirs();
            }
             
            //general user data storage folder
            if (AppSupport.appWindow.usesInstallDataDir()) {
                StartupUtil.userDataDir = AppSupport.appWindow.getDataDir();
                File account;
                if (!(account = new File(StartupUtil.userDataDir, AppWindow.dataFolder)).exists()) {
                    account.mkdirs();
                }
                if (!(account = new File(StartupUtil.userDataDir, AppWindow.mailFolder)).exists()) {
                    account.mkdirs();
                }
            }
            else if (!Platform.isUnix()) {
                final String userName = System.getProperty("user.name");
                // Characters from the list become '_', so a user name "a b.c" gives "a_b_c".
                final String truncName = replaceChars(userName, " ./,;:=+-!%$*<>#{})[]{}", "_".charAt(0));
                file2 = new File("c:\\sqldesktop");
                if (file2.exists()) {
                    StartupUtil.userDataDir = "c:\\sqldesktop\\" + truncName;
                }
                else {
                    StartupUtil.userDataDir = System.getProperty("user.home");
                }
            }
            else {
                StartupUtil.userDataDir = System.getProperty("user.home");
            }
            
            // An empty result falls back to appDir. If that folder is not writable, the method
            // returns false after the dialog.
            if (StartupUtil.userDataDir == null || StartupUtil.userDataDir.length() == 0) { //falls back to the system dir
                final String newDirectory = StartupUtil.userDataDir = StartupUtil.appDir;
                file2 = new File(newDirectory);
                if (!file2.canWrite()) {
                    JOptionPane.showMessageDialog(null, "Please grant write permission on " + StartupUtil.userDataDir, "sqlDESKTOP", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
            // A fixed subfolder name is appended in both branches, so userDataDir never ends with
            // a separator afterwards.
            if (!StartupUtil.userDataDir.endsWith(AppSupport.fileSeparator)) {
                StartupUtil.userDataDir = StartupUtil.userDataDir + AppSupport.fileSeparator + "sqldesktop";
            }
            else  {
                StartupUtil.userDataDir = StartupUtil.userDataDir + "sqldesktop";
            }
            boolean func = false; //set when data of an older version were found
            String newDirectory = StartupUtil.appDir;
            
            if (!newDirectory.endsWith(AppSupport.fileSeparator)) {
                newDirectory += AppSupport.fileSeparator;
            }
            file2 = new File(StartupUtil.userDataDir);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            // log.dat in appDir marks data from an older layout. A notice is shown and the file
            // deleted, and func makes the database come from eoffdata below when userDataDir has
            // no hsql folder.
            file2 = new File(newDirectory + "log.dat"); //data of an older version
            if (file2.exists()) {
                final String path7 = StartupUtil.appDir + AppSupport.fileSeparator + "eula" + AppSupport.fileSeparator + AppSupport.languageName + AppSupport.fileSeparator + "move.txt";
                final ButtonPanel aboite2 = new ButtonPanel(StartupUtil.mainFrame, "MOVINGFR10", "WARNING", "OK", null, null, null, 300);
                aboite2.a(path7);
                func = true;
                file2.delete();
            }
            // connex.dat moves from appDir into userDataDir, replacing any copy there. The file in
            // appDir is deleted only after a successful copy.
            file2 = new File(newDirectory + "connex.dat");
            if (file2.exists()) {
                final String nextDir = StartupUtil.userDataDir + AppSupport.fileSeparator + "connex.dat";
                if (copyFile(newDirectory + "connex.dat", nextDir, 0)) {
                    file2.delete();
                }
            }
            // Copying emptydata brings its hsql subfolder along, so this test fails on later
            // starts and the copy is not repeated.
            file2 = new File(StartupUtil.userDataDir + AppSupport.fileSeparator + "hsql");
            if (!file2.exists()) { //creates the user database
                if (func) {
                    final String nextDir = newDirectory + "eoffdata";
                    copyDirectory(nextDir, StartupUtil.userDataDir, false);
                }
                else {
                    newDirectory += "emptydata";
                    file2 = new File(newDirectory);
                    if (!file2.exists()) {
                        JOptionPane.showMessageDialog(null, "hsqldb database not found", "sqlDESKTOP", JOptionPane.ERROR_MESSAGE);
                        throw new Exception("hsqldb database not found");
                    }
                    copyDirectory(newDirectory, StartupUtil.userDataDir, false);
                }
            }
            return true;
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Sets appDir to a fixed path under user.home and creates it. The result tells whether the
     * folder exists afterwards.
     */
    private static final boolean createUserDirectory() {
        StartupUtil.appDir = System.getProperty("user.home", "") + AppSupport.fileSeparator + "sqldesktop" + AppSupport.fileSeparator + "system";
        final File appdirectory = new File(StartupUtil.appDir);
        if (!appdirectory.exists()) {
            return appdirectory.mkdirs();
        }
        return true;
    }
    
    /**
     * The whole argument, lower-cased, is the key. A key icon.prt did not list returns
     * defaultIconIndex, 158.
     */
    public static int getIconIndex(final String filename) {
        final Integer i = (Integer)StartupUtil.iconIndexByExtension.get(filename.toLowerCase());
        if (i == null) {
            return StartupUtil.defaultIconIndex;
        }
        return (int)i;
    }
   
    /**
     * 0 to 3 become their digit, and every other value, negative or above 3, becomes "4".
     * parseIndex reverses this, so formatIndex(7) comes back as 4.
     */
    public static final String formatIndex(final int num) {
        if (num == 0) {
            return "0";
        }
        if (num == 1) {
            return "1";
        }
        if (num == 2) {
            return "2";
        }
        if (num == 3) {
            return "3";
        }
        return "4";
    }
    
    /**
     * Any string other than "0" to "3" gives 4, including "4" itself and unknown text. A null
     * argument throws.
     */
    public static final int parseIndex(final String s) {
        if (s.equals("0")) {
            return 0;
        }
        if (s.equals("1")) {
            return 1;
        }
        if (s.equals("2")) {
            return 2;
        }
        if (s.equals("3")) {
            return 3;
        }
        return 4;
    }
    
    /**
     * Splits a name into base and extension, the extension keeping its dot, and looks only at the
     * last two dots. Examples: "photo.jpg" gives "photo" and ".jpg", "name" gives "name" and "",
     * and "a.b.c" gives "b" and ".c" because the tokens before the last three are skipped.
     */
    public static final String[] splitFileName(final String strname) {
        final String[] result = new String[2];
        String left = strname;
        String strval = "";
        final StringTokenizer tok = new StringTokenizer(strname, ".", true);
        final int totalCount = tok.countTokens();
        
        // The dots count as tokens, so "a.b.c" yields a, ., b, ., c, five in all.
        for (int i = 1; i <= totalCount - 3; ++i) {
            tok.nextToken();
        }
        
        if (totalCount > 1) {
            if (left != null) {
                left = tok.nextToken();
            }
            if (totalCount > 2) {
                final String dot = tok.nextToken();
                strval = dot + tok.nextToken();
            }
            else {
                // With exactly two tokens there is no extension. For ".profile" the leading dot is
                // dropped and "profile" becomes the base.
                strval = "";
                left = tok.nextToken();
                if (left.equals(".")) {
                    left = tok.nextToken();
                }
            }
        }
        result[0] = left;
        result[1] = strval;
        return result;
    }
    
    /**
     * Extracts the icon archives of the chosen appearance into the res folder and loads every icon
     * set from there. The appearance name is the first '#' token of the locus item's getSubject(); an error
     * or empty data selects the default through aLoader.findDefaultAppearance().
     */
    public static void loadAppearance(final ConfigEditor progress, final DatastoreConnection connexion) {
        // All archives end up in the res folder under appDir, and path already ends with a
        // separator.
        final String path = StartupUtil.appDir + AppSupport.fileSeparator + "res" + AppSupport.fileSeparator;
        final AppearanceNames icfile1 = new AppearanceNames();
        final ResourceLoader aLoader = new ResourceLoader(connexion);
        String customAppearanceName;
        
        try {
            // The appearance name comes from the subject of the item named by the user
            // configuration's home key. Any error there, including a load failure, falls back to
            // the default appearance.
            final FileLocationBase locusLoc = AppContext.readUserConfig();
            final String locusName = locusLoc.getHomeKey();
            final ImportItem locusItem = new ImportItem(locusName, false, null, connexion);
            final String origAppearanceData = locusItem.getSubject();
            if (origAppearanceData != null && origAppearanceData.length() != 0) { //the appearance name is the first '#' separated token
                final StringTokenizer tok = new StringTokenizer(origAppearanceData, "#", false);
                customAppearanceName = tok.nextToken();
            }
            else {
                customAppearanceName = null;
            }
        }
        catch (Exception e) {
            AppSupport.logger.logp(Level.SEVERE, "kst", "loadicon", "error when trying to load default appearence", e);
            customAppearanceName = null;
        }

        ImportItem parent;
        if (customAppearanceName == null) {
            parent = aLoader.findDefaultAppearance();
        }
        else {
            parent = aLoader.findAppearance(6, customAppearanceName);
        }
        if (parent != null) { //extracts the archives of the appearance into the resource folder
            // detailMapper is set before extraction. If any archive fails, it is replaced by the
            // bundled one below.
            final DetailRecordMapper mapper = StartupUtil.detailMapper = new DetailRecordMapper(aLoader, parent);
            String resDir;
            if (path.endsWith(AppSupport.fileSeparator)) {
                resDir = path;
            }
            else {
                resDir = path + AppSupport.fileSeparator;
            }
            // Archives are written in the order main, tool, icon, image, application and state,
            // each only if the previous one succeeded. The first failure sends everything to the
            // bundled set.
            boolean extracted = mapper.resourceLoader.writeArchive(1, mapper.mainName, mapper.mainElement, resDir + mapper.names.mainArchive);
            if (extracted) {
                extracted = mapper.resourceLoader.writeArchive(2, mapper.toolName, mapper.toolElement, resDir + mapper.names.toolArchive);
                if (extracted) {
                    extracted = mapper.resourceLoader.writeArchive(3, mapper.iconName, mapper.iconElement, resDir + mapper.names.iconArchive);
                    if (extracted) {
                        extracted = mapper.resourceLoader.writeArchive(5, mapper.imageName, mapper.imageElement, resDir + mapper.names.imageArchive);
                        if (extracted) {
                            extracted = mapper.resourceLoader.writeArchive(4, mapper.applicationName, mapper.applicationElement, resDir + mapper.names.applicationArchive);
                            extracted = extracted && mapper.resourceLoader.writeArchive(7, mapper.stateName, mapper.stateElement, resDir + mapper.names.stateArchive);
                        }
                    }
                }
            }
            if (!extracted) {
                parent = null;
            }
        }
        //the appearance could not be loaded: the standard icon sets are used
        if (parent == null) {
            AppSupport.showMessage(null, "PRODUCT", "LOADLOOKER", "", "ERROR");
            // The bundled archives pass through one temporary zip: entries 0, 1, 5, 2, 4 and 8 go
            // to mainArchive, toolArchive, iconArchive, imageArchive, applicationArchive and
            // stateArchive in that order. The temporary file is deleted afterwards.
            final String temp = StartupUtil.tempDir + AppSupport.fileSeparator + uniqueFileName(StartupUtil.tempDir, "temp.zip");
            // One temporary zip in tempDir is reused for all six archives. Each bundled resource
            // overwrites it and is then copied to its archive name.
            ResourceLoader.copyResource("/" + aLoader.bundledPaths[0], temp);
            copyFile(temp, path + icfile1.mainArchive, 0);
            ResourceLoader.copyResource("/" + aLoader.bundledPaths[1], temp);
            copyFile(temp, path + icfile1.toolArchive, 0);
            ResourceLoader.copyResource("/" + aLoader.bundledPaths[5], temp);
            copyFile(temp, path + icfile1.iconArchive, 0);
            ResourceLoader.copyResource("/" + aLoader.bundledPaths[2], temp);
            copyFile(temp, path + icfile1.imageArchive, 0);
            ResourceLoader.copyResource("/" + aLoader.bundledPaths[4], temp);
            copyFile(temp, path + icfile1.applicationArchive, 0);
            ResourceLoader.copyResource("/" + aLoader.bundledPaths[8], temp);
            copyFile(temp, path + icfile1.stateArchive, 0);
            
            final File fileToLoad = new File(temp);
            fileToLoad.delete();
            // The replacement mapper is built from bundled names with no elements, under the name
            // "Temporary".
            StartupUtil.detailMapper = new DetailRecordMapper(aLoader, "Temporary", aLoader.bundledNames[0], null, aLoader.bundledNames[1], null, aLoader.bundledNames[6], null, aLoader.bundledNames[2], null, aLoader.bundledNames[4], null, aLoader.bundledNames[8], null);
        }
        /****************************** ICON SET LOADING **************************************/
        String filename = path + icfile1.mainArchive;
        // From here every icon comes from the six archives in the res folder, whichever source
        // wrote them.
        final IconSet iconset = new IconSet(filename);
        StartupUtil.iconOpen = iconset.getIcon(icfile1.openIcon);
        StartupUtil.mainIcon1 = iconset.getIcon(icfile1.b);
        StartupUtil.mainIcon2 = iconset.getIcon(icfile1.c);
        StartupUtil.mainIcon3 = iconset.getIcon(icfile1.d);
        StartupUtil.mainIcon4 = iconset.getIcon(icfile1.e);
        StartupUtil.mainIcon5 = iconset.getIcon(icfile1.f);
        StartupUtil.mainIcon6 = iconset.getIcon(icfile1.g);
        StartupUtil.mainIcon7 = iconset.getIcon(icfile1.h);
        StartupUtil.mainIcon8 = iconset.getIcon(icfile1.i);
        StartupUtil.mainIcon9 = iconset.getIcon(icfile1.j);
        StartupUtil.mainIcon10 = iconset.getIcon(icfile1.k);
        StartupUtil.mainIcon11 = iconset.getIcon(icfile1.l);
        StartupUtil.mainIcon12 = iconset.getIcon(icfile1.m);
        StartupUtil.mainIcon13 = iconset.getIcon(icfile1.n);
        StartupUtil.mainIcon14 = iconset.getIcon(icfile1.o);
        StartupUtil.mainIcon15 = iconset.getIcon(icfile1.p);
        filename = path + icfile1.toolArchive;
        final IconSet tooliconset = new IconSet(filename);
        StartupUtil.toolIcon1 = tooliconset.getIcon(icfile1.q);
        StartupUtil.toolIcon2 = tooliconset.getIcon(icfile1.r);
        // These two are derived from the loaded icons rather than read, so toolIcon1 and toolIcon2
        // must load for getImage to work.
        StartupUtil.toolIcon1Disabled = new ImageIcon(GrayFilter.createDisabledImage(StartupUtil.toolIcon1.getImage()));
        StartupUtil.toolIcon2Disabled = new ImageIcon(GrayFilter.createDisabledImage(StartupUtil.toolIcon2.getImage()));
        StartupUtil.toolIcon3 = tooliconset.getIcon(icfile1.s);
        StartupUtil.toolIcon4 = tooliconset.getIcon(icfile1.t);
        StartupUtil.toolIcon5 = tooliconset.getIcon(icfile1.u);
        StartupUtil.toolIcon6 = tooliconset.getIcon(icfile1.v);
        StartupUtil.toolIcon7 = tooliconset.getIcon(icfile1.w);
        StartupUtil.toolIcon8 = tooliconset.getIcon(icfile1.x);
        StartupUtil.toolIcon9 = tooliconset.getIcon(icfile1.y);
        StartupUtil.toolIcon10 = tooliconset.getIcon(icfile1.z);
        StartupUtil.toolIcon11 = tooliconset.getIcon(icfile1.A);
        StartupUtil.toolIcon12 = tooliconset.getIcon(icfile1.B);
        StartupUtil.toolIcon13 = tooliconset.getIcon(icfile1.C);
        StartupUtil.toolIcon14 = tooliconset.getIcon(icfile1.D);
        StartupUtil.toolIcon15 = tooliconset.getIcon(icfile1.E);
        filename = path + icfile1.iconArchive;
        final IconSet icon = new IconSet(filename);
        // Slots 100 to 108 and 116 to 123 come from the icon archive. Slots 109 to 115 are left
        // for icon.prt and for the copies made at the end.
        StartupUtil.iconTable[100] = icon.getIcon(icfile1.F);
        StartupUtil.iconTable[101] = icon.getIcon(icfile1.G);
        StartupUtil.iconTable[102] = icon.getIcon(icfile1.H);
        StartupUtil.iconTable[103] = icon.getIcon(icfile1.I);
        StartupUtil.iconTable[104] = icon.getIcon(icfile1.J);
        StartupUtil.iconTable[105] = icon.getIcon(icfile1.K);
        StartupUtil.iconTable[106] = icon.getIcon(icfile1.L);
        StartupUtil.iconTable[107] = icon.getIcon(icfile1.M);
        StartupUtil.iconTable[108] = icon.getIcon(icfile1.N);
        StartupUtil.iconTable[116] = icon.getIcon(icfile1.O);
        StartupUtil.iconTable[117] = icon.getIcon(icfile1.P);
        StartupUtil.iconTable[118] = icon.getIcon(icfile1.Q);
        StartupUtil.iconTable[119] = icon.getIcon(icfile1.R);
        StartupUtil.iconTable[120] = icon.getIcon(icfile1.S);
        StartupUtil.iconTable[121] = icon.getIcon(icfile1.T);
        StartupUtil.iconTable[122] = icon.getIcon(icfile1.U);
        StartupUtil.iconTable[123] = icon.getIcon(icfile1.V);
        StartupUtil.typeIcon1 = icon.getIcon(icfile1.W);
        StartupUtil.typeIcon2 = icon.getIcon(icfile1.X);
        StartupUtil.typeIcon3 = icon.getIcon(icfile1.Y);
        StartupUtil.typeIcon4 = icon.getIcon(icfile1.Z);
        StartupUtil.typeIcon5 = icon.getIcon(icfile1.aa);
        StartupUtil.typeIcon6 = icon.getIcon(icfile1.ab);
        StartupUtil.typeIcon7 = icon.getIcon(icfile1.ac);
        StartupUtil.typeIcon8 = icon.getIcon(icfile1.ad);
        StartupUtil.typeIcon9 = icon.getIcon(icfile1.ae);
        StartupUtil.typeIcon10 = icon.getIcon(icfile1.af);
        StartupUtil.typeIcon11 = icon.getIcon(icfile1.ag);
        StartupUtil.typeIcon12 = icon.getIcon(icfile1.ah);
        // Slot 0 of each state array gets its default icon here, including the single slot of
        // stateIcons4 and stateIcons8.
        StartupUtil.stateIcons1[0] = icon.getIcon(icfile1.ay);
        StartupUtil.stateIcons2[0] = icon.getIcon(icfile1.az);
        StartupUtil.stateIcons3[0] = icon.getIcon(icfile1.aA);
        StartupUtil.stateIcons4[0] = icon.getIcon(icfile1.aB);
        StartupUtil.stateIcons5[0] = icon.getIcon(icfile1.aC);
        StartupUtil.stateIcons6[0] = icon.getIcon(icfile1.aD);
        StartupUtil.stateIcons7[0] = icon.getIcon(icfile1.aE);
        StartupUtil.stateIcons8[0] = icon.getIcon(icfile1.aF);
        StartupUtil.stateIcons9[0] = icon.getIcon(icfile1.aG);
        StartupUtil.stateIcons10[0] = icon.getIcon(icfile1.aH);
        StartupUtil.stateIcons11[0] = icon.getIcon(icfile1.aI);
        StartupUtil.stateIcons12[0] = icon.getIcon(icfile1.aJ);
        StartupUtil.stateIcons13[0] = icon.getIcon(icfile1.aK);
        StartupUtil.stateIcons14[0] = icon.getIcon(icfile1.aL);
        StartupUtil.stateIcons15[0] = icon.getIcon(icfile1.aM);
        StartupUtil.stateIcons16[0] = icon.getIcon(icfile1.aN);
        StartupUtil.stateIcons17[0] = icon.getIcon(icfile1.aO);
        StartupUtil.stateIcons18[0] = icon.getIcon(icfile1.aP);
        StartupUtil.stateIcon19 = icon.getIcon(icfile1.aQ);
        int j = 0;
        
        // Slots 1 to 5 first take the default icon so each holds one, then are replaced from
        // archive stateArchive below.
        for (int i = 0; i < 5; ++i) {
            ++j;
            StartupUtil.stateIcons1[j] = StartupUtil.stateIcons1[0];
            StartupUtil.stateIcons2[j] = StartupUtil.stateIcons2[0];
            StartupUtil.stateIcons3[j] = StartupUtil.stateIcons3[0];
            StartupUtil.stateIcons5[j] = StartupUtil.stateIcons5[0];
            StartupUtil.stateIcons6[j] = StartupUtil.stateIcons6[0];
            StartupUtil.stateIcons7[j] = StartupUtil.stateIcons7[0];
            StartupUtil.stateIcons9[j] = StartupUtil.stateIcons9[0];
            StartupUtil.stateIcons10[j] = StartupUtil.stateIcons10[0];
            StartupUtil.stateIcons11[j] = StartupUtil.stateIcons11[0];
            StartupUtil.stateIcons12[j] = StartupUtil.stateIcons12[0];
            StartupUtil.stateIcons13[j] = StartupUtil.stateIcons13[0];
            StartupUtil.stateIcons14[j] = StartupUtil.stateIcons14[0];
            StartupUtil.stateIcons15[j] = StartupUtil.stateIcons15[0];
            StartupUtil.stateIcons16[j] = StartupUtil.stateIcons16[0];
            StartupUtil.stateIcons17[j] = StartupUtil.stateIcons17[0];
            StartupUtil.stateIcons18[j] = StartupUtil.stateIcons10[0];
        }
        
        //loads the variants of the state icons
        filename = path + icfile1.stateArchive;
        final IconSet symsetf = new IconSet(filename);
        int index = 0;
        for (int i = 0; i < 5; ++i) {
            ++index;
            // Variant index takes entry index - 1 of the matching name array, so each array
            // supplies five names. stateIcons4 and stateIcons8 get no variants.
            StartupUtil.stateIcons1[index] = symsetf.getIcon(icfile1.an[index - 1]);
            StartupUtil.stateIcons2[index] = symsetf.getIcon(icfile1.aj[index - 1]);
            StartupUtil.stateIcons3[index] = symsetf.getIcon(icfile1.ao[index - 1]);
            StartupUtil.stateIcons5[index] = symsetf.getIcon(icfile1.ak[index - 1]);
            StartupUtil.stateIcons6[index] = symsetf.getIcon(icfile1.al[index - 1]);
            StartupUtil.stateIcons7[index] = symsetf.getIcon(icfile1.ap[index - 1]);
            StartupUtil.stateIcons9[index] = symsetf.getIcon(icfile1.am[index - 1]);
            StartupUtil.stateIcons10[index] = symsetf.getIcon(icfile1.aq[index - 1]);
            StartupUtil.stateIcons11[index] = symsetf.getIcon(icfile1.ar[index - 1]);
            StartupUtil.stateIcons12[index] = symsetf.getIcon(icfile1.as[index - 1]);
            StartupUtil.stateIcons13[index] = symsetf.getIcon(icfile1.at[index - 1]);
            StartupUtil.stateIcons14[index] = symsetf.getIcon(icfile1.au[index - 1]);
            StartupUtil.stateIcons15[index] = symsetf.getIcon(icfile1.av[index - 1]);
            StartupUtil.stateIcons16[index] = symsetf.getIcon(icfile1.aw[index - 1]);
            StartupUtil.stateIcons17[index] = symsetf.getIcon(icfile1.ax[index - 1]);
            StartupUtil.stateIcons18[index] = symsetf.getIcon(icfile1.ai[index - 1]);
        }
        
        //loads the 100 application icons
        filename = path + icfile1.applicationArchive;
        final IconSet applicons = new IconSet(filename);
        // One progress.advance(1) before the loop and one per icon: 101 calls for this part.
        progress.advance(1);
        for (int i = 0; i < 100; ++i) {
            // Slot i receives Icon(i + 1).gif, so slot 0 holds Icon1.gif and slot 99 holds
            // Icon100.gif.
            final String name = "Icon" + (i + 1) + ".gif";
            StartupUtil.iconTable[i] = applicons.getIcon(name);
            progress.advance(1);
        }
        filename = path + icfile1.imageArchive;
        final IconSet imageset = new IconSet(filename);
        // The progress message switches once the application icons are done.
        progress.setMessage(AppSupport.messages.getMessage("ICLOAD"));
        
        /************************************ FILE TYPE ICONS LOADING ****************************************/
        int count = 0;
        final String keySuffixes = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcdefghijklmnopqrstuvwxyz"; //suffixes of the keys in icon.prt
        final Properties appicon = new Properties();
        // icon.prt is the copy initDirectories put into defaulttemplates.
        final String basicname = StartupUtil.appDir + AppSupport.fileSeparator + "defaulttemplates" + AppSupport.fileSeparator + "icon.prt";
        String key = keySuffixes.substring(0, 1);
        FileInputStream infile = null;
        try {
            // A missing icon.prt ends the method here, before the non-Windows copies and the last
            // advance(11).
            infile = new FileInputStream(basicname);
        }
        catch (FileNotFoundException e3) {
            AppSupport.logger.logp(Level.SEVERE, "kst", "loadicon", "FileinputStream error", e3);
            AppSupport.showMessage(null, "PRODUCT", "FILENF", basicname, "ERROR");
            return;
        }
        
        try {
            // The finally block closes the stream on success and on failure.
            appicon.load(infile);
        }
        catch (IOException e3) {
            AppSupport.logger.logp(Level.SEVERE, "kst", "loadicon", "appicon.load error", e3);
            AppSupport.showMessage(null, "PRODUCT", "FILENF", basicname, "ERROR");
            return;
        }
        finally {
            try {
                infile.close();
            }
            catch (IOException e5) {
                AppSupport.logger.logp(Level.SEVERE, "kst", "loadicon", "infile.close error", e5);
            }
        }
        
        //reads the entries until a key is missing
        String iconnumber = appicon.getProperty("iconnumber" + key, "");
        while (iconnumber.length() != 0) {
            final String fileKey = "iconfile" + key;
            final String extKey = "extension" + key;
            final String iconfile = appicon.getProperty(fileKey, "");
            final String iconext = appicon.getProperty(extKey, "");
            int number = 0;
            try {
                // Integer.decode also accepts hex and octal: "0x20" gives slot 32 and "010" gives
                // 8, not 10. Anything unparsable goes to slot 174.
                number = Integer.decode(iconnumber);
            }
            catch (Exception e4) {
                number = 174;
            }
            // Numbers from 175 up are skipped, yet they still use up one of the 62 keys.
            if (number < 175) {
                StartupUtil.iconTable[number] = imageset.getIcon(iconfile);
                // The extension maps to the slot just filled, and a later entry with the same
                // extension overwrites the earlier mapping.
                StartupUtil.iconIndexByExtension.put(iconext, number);
            }
            ++count;
            // Key suffixes run through the 62 characters of keySuffixes: A to Z, then 1 to 0, then a to z.
            // After the 62nd entry reading stops even if more keys exist, and the first missing
            // iconnumber ends it earlier.
            if (count <= 61) {
                key = keySuffixes.substring(count, count + 1);
                iconnumber = appicon.getProperty("iconnumber" + key, "");
            }
            else {
                iconnumber = "";
            }
        }
        // When Platform.isWindows() does not hold, slots 109, 114 and 115 reuse 125, 124 and 127. This
        // runs after icon.prt, which may fill those source slots.
        if (!Platform.isWindows()) {
            StartupUtil.iconTable[109] = StartupUtil.iconTable[125];
            StartupUtil.iconTable[114] = StartupUtil.iconTable[124];
            StartupUtil.iconTable[115] = StartupUtil.iconTable[127];
        }
        // Final progress step, after the extension icons.
        progress.advance(11);
    }

    /**
     * Rethrows any Throwable unchanged. The cast to T is erased at run time, so checked exceptions
     * pass without being declared or wrapped. The RuntimeException return type lets callers write
     * throw sneakyThrow(t), and no value is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
