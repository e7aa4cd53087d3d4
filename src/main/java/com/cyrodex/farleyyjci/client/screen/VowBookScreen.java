/*
 * Book-style screen with two tabs: one pages through the binding vows that can be chosen, the
 * other lists the vows the player holds. The option lists are static, so every instance shares
 * them and they outlast the screen; m_7856_ rebuilds the pages and then re-derives myVows from
 * ownedVows. setOwnedVows takes a list of owned titles from outside and matches them against the
 * registered options. Drawing and click handling compute the same layout separately, so any layout
 * change must be made in both. Confirming a vow runs its callback, which sends a
 * C2SBindingVowPacket carrying the vow title to the server.
 */
package com.cyrodex.farleyyjci.client.screen;

import com.cyrodex.farleyyjci.network.PacketHandler;
import com.cyrodex.farleyyjci.network.packets.C2SBindingVowPacket;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;

public class VowBookScreen extends Screen {

    private static final int BOOK_WIDTH = 220;
    private static final int BOOK_HEIGHT = 240;
    private static final int PADDING = 16;
    /**
     * Width available to wrapped description text: 220 - 2 * 16 = 188 pixels.
     */
    private static final int CONTENT_WIDTH = BOOK_WIDTH - PADDING * 2;

    private static final int TAB_HEIGHT = 14;
    private static final int LINE_HEIGHT = 11;

    private static final int COLOR_BG = 0xFFE8D9B5;
    private static final int COLOR_BORDER = 0xFF6B4C2A;
    private static final int COLOR_BORDER_INNER = 0xFFD4B483;
    private static final int COLOR_TITLE = 0xFF3F3125;
    private static final int COLOR_SUBTITLE = 0xFF5A4A3A;
    private static final int COLOR_OPTION = 0xFF2E261F;
    private static final int COLOR_HOVERED = 0xFF8B0000;
    private static final int COLOR_DESCRIPTION = 0xFF4A3A2A;
    private static final int COLOR_TAB_BG = 0xFFCFB98A;
    private static final int COLOR_TAB_ACTIVE = 0xFFE8D9B5;
    private static final int COLOR_DIVIDER = 0xFF9B7B4A;

    private enum Tab {
        CHOOSE("Choose"),
        MY_VOWS("My Vows");

        final String label;
        Tab(String label) { this.label = label; }
    }

    /**
     * Each inner list is one page of Choose-tab options; m_7856_ clears and refills it.
     */
    private static final List<List<BookOption>> pages = new ArrayList<>();
    /**
     * Options the player holds, in page order after a rebuild; confirmVow also appends to it
     * directly.
     */
    private static final List<BookOption> myVows = new ArrayList<>();
    /**
     * Titles of owned vows as last passed to setOwnedVows; it decides whether the detail view
     * offers Make Vow.
     */
    private static final Set<String> ownedVows = new HashSet<>();

    /**
     * Index into pages; m_7856_ does not reset it.
     */
    private int currentPage = 0;
    private Tab currentTab = Tab.CHOOSE;
    /**
     * When non-null, the detail view replaces the tab content in both drawing and click handling.
     */
    private BookOption selectedOption = null;
    /**
     * True when the detail view was opened from My Vows, which hides Make Vow even for an unowned
     * vow.
     */
    private boolean viewingFromMyVows = false;

    public VowBookScreen() {
        super(Component.m_237113_("Vow Book"));
    }

    @Override
    protected void m_7856_() {
        // Clearing first keeps repeated init calls from appending duplicate options to the shared
        // pages.
        pages.clear();
        newPage();

        registerVow("Overtime", "After 8:00 PM until 6:00 AM, you enter Zone 1. Outside of those hours, your cursed energy output is reduced.",
                () -> PacketHandler.sendToServer(new C2SBindingVowPacket("Overtime")));

        registerVow("Earthbound", "Gain increased movement speed, but forfeit the ability to learn Air Jump",
                () -> PacketHandler.sendToServer(new C2SBindingVowPacket("Earthbound")));

        // Rebuilds My Vows from the options just registered, for vows synced before this init.
        setOwnedVows(List.copyOf(ownedVows));
    }

    private void newPage() {
        pages.add(new ArrayList<>());
    }

    private void registerVow(String title, String description, Runnable onConfirm) {
        // Makes sure a page exists; new options always go onto the last page.
        if (pages.isEmpty()) newPage();
        pages.get(pages.size() - 1).add(new BookOption(title, description, onConfirm));
    }

    private void selectVow(BookOption option) {
        selectedOption = option;
        playPageTurn();
    }

    /**
     * BookOption does not override equals, so contains compares identity. A repeat click on the
     * same option plays the sound but neither re-adds the option nor re-runs its callback.
     * ownedVows is not touched here, so Make Vow stays visible until setOwnedVows receives the
     * title.
     */
    private void confirmVow(BookOption option) {
        if (!myVows.contains(option)) {
            myVows.add(option);
            option.onConfirm.run();
        }
        playMadeVowAudio();
    }

    /**
     * Replaces the owned titles and rebuilds myVows by scanning every registered option in page
     * order. A title with no registered option stays in ownedVows but never appears in the list. A
     * caller passing ownedVows itself must copy it first, because it is cleared before it is read.
     */
    public static void setOwnedVows(List<String> list) {
        ownedVows.clear();
        ownedVows.addAll(list);

        // Rebuild the "My Vows" list from the registered options
        myVows.clear();
        for (List<BookOption> page : pages) {
            for (BookOption option : page) {
                if (ownedVows.contains(option.title)) {
                    myVows.add(option);
                }
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);

        int x = getBookX();
        int y = getBookY();

        // Later fills cover earlier ones, so the order is background, then tabs, then the divider
        // under them, then the content.
        drawBackground(g, x, y);
        drawTabs(g, mouseX, mouseY, x, y);
        drawDivider(g, x, y);

        // Content begins below the tabs: y + 8 + 14 + 4 = y + 26.
        int contentY = y + PADDING / 2 + TAB_HEIGHT + 4;

        if (selectedOption != null) {
            drawVowDetail(g, mouseX, mouseY, x, contentY);
        } else {
            switch (currentTab) {
                case CHOOSE  -> drawChooseTab(g, mouseX, mouseY, x, contentY);
                case MY_VOWS -> drawMyVowsTab(g, mouseX, mouseY, x, contentY);
            }
        }

        // The superclass render runs last, so anything it draws sits above the book.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    private void drawBackground(GuiGraphics g, int x, int y) {
        // Three nested fills: the outer border colour shows as a 2-pixel frame, the inner border
        // colour as a 1-pixel frame, then the page fill.
        g.m_280509_(x - 3, y - 3, x + BOOK_WIDTH + 3, y + BOOK_HEIGHT + 3, COLOR_BORDER);
        g.m_280509_(x - 1, y - 1, x + BOOK_WIDTH + 1, y + BOOK_HEIGHT + 1, COLOR_BORDER_INNER);
        g.m_280509_(x, y, x + BOOK_WIDTH, y + BOOK_HEIGHT, COLOR_BG);
    }

    private void drawTabs(GuiGraphics g, int mouseX, int mouseY, int x, int y) {
        Tab[] tabs = Tab.values();
        // The tabs split the book width evenly: 220 / 2 = 110 pixels each.
        int tabWidth = BOOK_WIDTH / tabs.length;
        int tabY = y + PADDING / 2;

        for (int i = 0; i < tabs.length; i++) {
            Tab tab = tabs[i];
            int tabX = x + i * tabWidth;
            boolean active = currentTab == tab;

            g.m_280509_(tabX, tabY, tabX + tabWidth, tabY + TAB_HEIGHT,
                    active ? COLOR_TAB_ACTIVE : COLOR_TAB_BG);

            g.m_280509_(tabX, tabY, tabX + tabWidth, tabY + 1, COLOR_BORDER);

            // Separator lines go between tabs only, not after the last one.
            if (i < tabs.length - 1) {
                g.m_280509_(tabX + tabWidth, tabY, tabX + tabWidth + 1, tabY + TAB_HEIGHT, COLOR_BORDER);
            }

            boolean hovered = isHovered(mouseX, mouseY, tabX, tabY, tabWidth, TAB_HEIGHT);
            // The active tab also uses the hover colour, so it reads as selected.
            drawCentered(g, tab.label, tabX + tabWidth / 2, tabY + 3,
                    active || hovered ? COLOR_HOVERED : COLOR_SUBTITLE);
        }
    }

    private void drawDivider(GuiGraphics g, int x, int y) {
        int divY = y + PADDING / 2 + TAB_HEIGHT;
        g.m_280509_(x, divY, x + BOOK_WIDTH, divY + 1, COLOR_DIVIDER);
    }


    private void drawChooseTab(GuiGraphics g, int mouseX, int mouseY, int x, int y) {
        g.m_280056_(f_96547_, "Binding Vows", x + PADDING, y + 2, COLOR_TITLE, false);
        g.m_280056_(f_96547_, "Choose a vow...", x + PADDING, y + LINE_HEIGHT + 4, COLOR_SUBTITLE, false);

        if (pages.isEmpty()) return;

        // Options start 35 pixels below the content top, past the title and subtitle, and are
        // spaced LINE_HEIGHT + 4 = 15 apart; the click handler uses the same offsets.
        int optionStartY = y + LINE_HEIGHT * 3 + 2;

        for (int i = 0; i < getCurrentPage().size(); i++) {
            BookOption option = getCurrentPage().get(i);
            int optionX = x + PADDING;
            int optionY = optionStartY + i * (LINE_HEIGHT + 4);
            // The hit width is the rendered width of the whole "> title" string, so the hover area
            // ends where the text does.
            boolean hovered = isHovered(mouseX, mouseY, optionX, optionY, f_96547_.m_92895_("> " + option.title), LINE_HEIGHT);
            g.m_280056_(f_96547_, "> " + option.title, optionX, optionY,
                    hovered ? COLOR_HOVERED : COLOR_OPTION, false);
        }
        drawPageNavigation(g, mouseX, mouseY, x);
    }

    private void drawMyVowsTab(GuiGraphics g, int mouseX, int mouseY, int x, int y) {
        g.m_280056_(f_96547_, "Your Vows", x + PADDING, y + 2, COLOR_TITLE, false);

        if (myVows.isEmpty()) {
            g.m_280056_(f_96547_, "No vows taken yet.", x + PADDING, y + LINE_HEIGHT + 4, COLOR_SUBTITLE, false);
            return;
        }

        for (int i = 0; i < myVows.size(); i++) {
            int optionX = x + PADDING;
            // Entries start at y + 15, just below the title, and are spaced 13 apart, matching the
            // offsets in the click handler.
            int optionY = y + LINE_HEIGHT + 4 + i * (LINE_HEIGHT + 2);
            boolean hovered = isHovered(mouseX, mouseY, optionX, optionY, f_96547_.m_92895_("- " + myVows.get(i).title), LINE_HEIGHT);
            g.m_280056_(f_96547_, "- " + myVows.get(i).title, optionX, optionY,
                    hovered ? COLOR_HOVERED : COLOR_OPTION, false);
        }
    }

    private void drawVowDetail(GuiGraphics g, int mouseX, int mouseY, int x, int y) {
        g.m_280056_(f_96547_, selectedOption.title, x + PADDING, y + 2, COLOR_TITLE, false);

        // The description is wrapped to CONTENT_WIDTH (188); each line is drawn 11 pixels below
        // the one before, starting 17 below the title.
        List<FormattedCharSequence> lines = f_96547_.m_92923_(
                Component.m_237113_(selectedOption.description), CONTENT_WIDTH);

        for (int i = 0; i < lines.size(); i++) {
            g.m_280649_(f_96547_, lines.get(i), x + PADDING,
                    y + LINE_HEIGHT + 6 + i * LINE_HEIGHT, COLOR_DESCRIPTION, false);
        }

        // The navigation row is anchored to the bottom of the book (bookY + 224), not to the
        // content y passed in, so it stays put however long the description is.
        int navY = getBookY() + BOOK_HEIGHT - PADDING;

        int backX = x + PADDING;
        boolean backHovered = isHovered(mouseX, mouseY, backX, navY, f_96547_.m_92895_("< Back"), LINE_HEIGHT);
        g.m_280056_(f_96547_, "< Back", backX, navY,
                backHovered ? COLOR_HOVERED : COLOR_OPTION, false);

        boolean alreadyTaken = ownedVows.contains(selectedOption.title);
        // Make Vow appears only for an unowned vow opened from the Choose tab; otherwise a
        // non-clickable "Vow Taken" label fills the same right-aligned slot.
        if (!alreadyTaken && !viewingFromMyVows) {
            String makeLabel = "Make Vow >";
            int makeX = x + BOOK_WIDTH - PADDING - f_96547_.m_92895_(makeLabel);
            boolean makeHovered = isHovered(mouseX, mouseY, makeX, navY, f_96547_.m_92895_(makeLabel), LINE_HEIGHT);
            g.m_280056_(f_96547_, makeLabel, makeX, navY,
                    makeHovered ? COLOR_HOVERED : COLOR_OPTION, false);
        } else {
            String takenLabel = "Vow Taken";
            int takenX = x + BOOK_WIDTH - PADDING - f_96547_.m_92895_(takenLabel);
            g.m_280056_(f_96547_, takenLabel, takenX, navY, COLOR_SUBTITLE, false);
        }
    }

    private void drawPageNavigation(GuiGraphics g, int mouseX, int mouseY, int x) {
        int navY = getBookY() + BOOK_HEIGHT - PADDING;
        // The page indicator is 1-based, e.g. "1/1" for the single page that m_7856_ creates.
        String pageText = (currentPage + 1) + "/" + pages.size();
        drawCentered(g, pageText, x + BOOK_WIDTH / 2, navY, COLOR_SUBTITLE);

        if (currentPage > 0) {
            boolean hovered = isHovered(mouseX, mouseY, x + PADDING, navY, f_96547_.m_92895_("< Prev"), LINE_HEIGHT);
            g.m_280056_(f_96547_, "< Prev", x + PADDING, navY,
                    hovered ? COLOR_HOVERED : COLOR_OPTION, false);
        }

        // Next appears only when a later page exists; with one page neither Prev nor Next is
        // drawn.
        if (currentPage < pages.size() - 1) {
            String nextLabel = "Next >";
            int nextX = x + BOOK_WIDTH - PADDING - f_96547_.m_92895_(nextLabel);
            boolean hovered = isHovered(mouseX, mouseY, nextX, navY, f_96547_.m_92895_(nextLabel), LINE_HEIGHT);
            g.m_280056_(f_96547_, nextLabel, nextX, navY,
                    hovered ? COLOR_HOVERED : COLOR_OPTION, false);
        }
    }

    private void drawCentered(GuiGraphics g, String text, int centerX, int y, int color) {
        g.m_280056_(f_96547_, text, centerX - f_96547_.m_92895_(text) / 2, y, color, false);
    }

    /**
     * Clicks are checked in priority order: tabs, then the detail view, then the current tab's
     * list. Each hit returns true at once, so one click triggers only one action.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int x = getBookX();
        int y = getBookY();
        int mx = (int) mouseX;
        int my = (int) mouseY;

        // Tab clicks
        Tab[] tabs = Tab.values();
        int tabWidth = BOOK_WIDTH / tabs.length;
        int tabY = y + PADDING / 2;
        for (int i = 0; i < tabs.length; i++) {
            if (isHovered(mx, my, x + i * tabWidth, tabY, tabWidth, TAB_HEIGHT)) {
                currentTab = tabs[i];
                // Switching tabs, even to the tab already active, also closes any open detail
                // view.
                selectedOption = null;
                viewingFromMyVows = false;
                playPageTurn();
                return true;
            }
        }

        // Detail view clicks
        if (selectedOption != null) {
            int navY = y + BOOK_HEIGHT - PADDING;

            if (isHovered(mx, my, x + PADDING, navY, f_96547_.m_92895_("< Back"), LINE_HEIGHT)) {
                selectedOption = null;
                viewingFromMyVows = false;
                playPageTurn();
                return true;
            }

            if (!ownedVows.contains(selectedOption.title) && !viewingFromMyVows) {
                String makeLabel = "Make Vow >";
                int makeX = x + BOOK_WIDTH - PADDING - f_96547_.m_92895_(makeLabel);
                if (isHovered(mx, my, makeX, navY, f_96547_.m_92895_(makeLabel), LINE_HEIGHT)) {
                    confirmVow(selectedOption);
                    return true;
                }
            }
            // While a detail view is open, a click that misses its buttons goes to the superclass
            // and never reaches the hidden list beneath.
            return super.m_6375_(mouseX, mouseY, button);
        }

        // Choose tab clicks
        if(currentTab==Tab.CHOOSE) {
            int navY = y + BOOK_HEIGHT - PADDING;
            // Prev and Next are tested before the options, and only when the button would be
            // drawn, so a click where a hidden button would sit falls through.
            if (currentPage > 0 && isHovered(mx, my, x + PADDING, navY, f_96547_.m_92895_("< Prev"), LINE_HEIGHT)) {
                turnPage(currentPage - 1);
                return true;
            }

            String nextLabel = "Next >";
            int nextX = x + BOOK_WIDTH - PADDING - f_96547_.m_92895_(nextLabel);
            if (currentPage < pages.size() - 1 && isHovered(mx, my, nextX, navY, f_96547_.m_92895_(nextLabel), LINE_HEIGHT)) {
                turnPage(currentPage + 1);
                return true;
            }

            // These recompute the same content top and option offsets as drawChooseTab; both must
            // match for clicks to land on the drawn options.
            int contentY = y + PADDING / 2 + TAB_HEIGHT + 4;
            int optionStartY = contentY + LINE_HEIGHT * 3 + 2;

            for (int i = 0; i < getCurrentPage().size(); i++) {
                BookOption option = getCurrentPage().get(i);
                int optionX = x + PADDING;
                int optionY = optionStartY + i * (LINE_HEIGHT + 4);
                if (isHovered(mx, my, optionX, optionY, f_96547_.m_92895_("> " + option.title), LINE_HEIGHT)) {
                    selectVow(option);
                    return true;
                }
            }
        }

        // My Vows tab clicks
        if(currentTab==Tab.MY_VOWS){
            int contentY = y + PADDING / 2 + TAB_HEIGHT + 4;
            int optionStartY = contentY + LINE_HEIGHT + 4;

            for (int i = 0; i < myVows.size(); i++) {
                int optionX = x + PADDING;
                int optionY = optionStartY + i * (LINE_HEIGHT + 2);
                if (isHovered(mx, my, optionX, optionY, f_96547_.m_92895_("- " + myVows.get(i).title), LINE_HEIGHT)) {
                    // Opening from this list sets viewingFromMyVows, so the detail view shows "Vow
                    // Taken" instead of Make Vow.
                    viewingFromMyVows = true;
                    selectedOption = myVows.get(i);
                    playPageTurn();
                    return true;
                }
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Callers check the bounds before calling; this method does no range check.
     */
    private void turnPage(int page) {
        playPageTurn();
        currentPage = page;
    }

    private void playPageTurn() {
        f_96541_.f_91074_.m_5496_(SoundEvents.f_11713_, 1.0F, 1.0F);
    }

    private void playMadeVowAudio(){
        f_96541_.f_91074_.m_5496_(SoundEvents.f_215762_, 1.5F, 0.9F);
    }

    /**
     * Bounds are inclusive at both ends, so the hit area is (width + 1) by (height + 1) pixels.
     */
    private boolean isHovered(int mouseX, int mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * Requires currentPage to be a valid index into pages.
     */
    private List<BookOption> getCurrentPage() {
        return pages.get(currentPage);
    }

    private int getBookX() {
        // Centres the book horizontally; a value of 480 in f_96543_ gives (480 - 220) / 2 = 130.
        return (f_96543_ - BOOK_WIDTH) / 2;
    }

    private int getBookY() {
        return (f_96544_ - BOOK_HEIGHT) / 2;
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * Holds one vow's title, description and confirm callback; equality is by identity, which the
     * contains check in confirmVow depends on.
     */
    private static class BookOption {
        final String title;
        final String description;
        final Runnable onConfirm;

        BookOption(String title, String description, Runnable onConfirm) {
            this.title = title;
            this.description = description;
            this.onConfirm = onConfirm;
        }
    }
}
