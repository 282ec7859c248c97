/*
 * Builds and maintains the tank upgrade grid: eight tank buttons in two rows of four, each with a
 * price label and coin icon above it and a red track with a green level bar below, plus a coin
 * counter at top right and a hidden yes/no dialog. Levels, prices, coins, fonts and texture
 * regions all come from MainActivity. The constructor creates and lays out everything once and
 * ends with refreshTankViews, which later redraws bars, dimming and the counter. openSlotDialog
 * and setTouchAreasEnabled move touch input between the grid and the dialog.
 */
package com.privanex.tanks;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

// Сцена з кнопками танків, шкалами рівнів і діалогом підтвердження.
public final class SkillsScene extends org.andengine.entity.scene.Scene {

  /**
   * Dialog controls. They are created hidden and become touch areas only when openSlotDialog runs.
   */
  ScaledText noButton;
  ScaledText yesButton;
  /**
   * Created and layered with the frame at z-index 1, but openSlotDialog shows only the frame and
   * the two buttons, so this panel stays hidden.
   */
  Sprite popupPanel;
  /**
   * Dialog backdrop, drawn with panelBackgroundRegion on the same 700 x 350 bounds as popupPanel;
   * it is the only dialog sprite openSlotDialog shows.
   */
  Sprite popupFrame;
  /**
   * Coin icon beside the counter, iconSize / 2 on each side; refreshTankViews places it from the
   * counter's current x.
   */
  Sprite valueIcon;
  /**
   * Coin counter, built with room for 15 characters and re-texted and right-aligned by
   * refreshTankViews.
   */
  Text valueText;
  /**
   * Price label for slot 0, made from tankPrice0 at construction and centred above tankButton0.
   */
  Text tankLimitText0;
  /**
   * Red full-width track under each button. The green value line of the same slot is drawn over
   * it.
   */
  Line tankTrackLine0;
  /**
   * Green level bar for slot 0; only its right end changes, in refreshTankViews.
   */
  Line tankValueLine0;
  /**
   * Slot 0 button, 120 x 120 with its top-left corner at (100, 100).
   */
  Sprite tankButton0;
  /**
   * Coin icon to the left of the slot 0 price label.
   */
  Sprite tankIcon0;
  /**
   * Float copy of the slot level, so the bar length is divided in floating point. Level 3 gives 72
   * px.
   */
  float tankCount0;
  /**
   * Side of every tank button in pixels. Bar lengths and label offsets are measured from it.
   */
  float tankSize = 120;
  /**
   * Stroke width passed to every track and value line, so both lines of a slot are equally thick.
   */
  float lineWidth = 30;
  /**
   * Level that fills the whole bar. Bar length is tankSize * level / barScale, so level 5 gives
   * 120 px and level 2 gives 48 px. A level above 5 draws past the end of the red track.
   */
  float barScale = 5;
  /**
   * Slots 1 to 7 repeat the slot 0 set: label, track, value line, button, icon and float level.
   */
  Text tankLimitText1;
  Line tankTrackLine1;
  Line tankValueLine1;
  Sprite tankButton1;
  Sprite tankIcon1;
  float tankCount1;
  /**
   * Width of the popup. Its height is half of that, giving 700 x 350.
   */
  float panelWidth = 700;
  Text tankLimitText2;
  Line tankTrackLine2;
  Line tankValueLine2;
  Sprite tankButton2;
  Sprite tankIcon2;
  float tankCount2;
  Text tankLimitText3;
  Line tankTrackLine3;
  Line tankValueLine3;
  Sprite tankButton3;
  Sprite tankIcon3;
  float tankCount3;
  /**
   * Fields from slot 4 onward belong to the bottom row.
   */
  Text tankLimitText4;
  Line tankTrackLine4;
  Line tankValueLine4;
  Sprite tankButton4;
  Sprite tankIcon4;
  float tankCount4;
  Text tankLimitText5;
  Line tankTrackLine5;
  Line tankValueLine5;
  Sprite tankButton5;
  Sprite tankIcon5;
  float tankCount5;
  Text tankLimitText6;
  Line tankTrackLine6;
  Line tankValueLine6;
  Sprite tankButton6;
  Sprite tankIcon6;
  float tankCount6;
  Text tankLimitText7;
  Line tankTrackLine7;
  Line tankValueLine7;
  Sprite tankButton7;
  Sprite tankIcon7;
  float tankCount7;
  /**
   * Price of the slot picked for the dialog. 1500 is also the fallback for slot numbers outside 0
   * to 7.
   */
  int selectedPrice = 1500;
  /**
   * Slot whose dialog is open. It is set before the dialog is shown.
   */
  int selectedSlot = 0;
  /**
   * Owner of all shared state this scene shows; apart from the float level copies, the scene keeps
   * no level, price or coin value of its own.
   */
  final MainActivity activity;

  /**
   * Builds eight slots in two rows of four, the coin counter and a hidden dialog. Elements are
   * created first and attached later. Labels and icons are positioned only after attaching, once
   * their text sizes are known.
   */
  public SkillsScene(final MainActivity activity) {
    // The activity is stored first because every step below reads fonts, texture regions, prices
    // and the coin count through it.
    this.activity = activity;

    // Текст лічильника в правому верхньому куті.
    this.valueText =
        new Text(0, 0, this.activity.valueFont, Integer.toString(this.activity.coins), 15,
            this.activity.vertexBufferObjectManager);

    // Іконка валюти поряд із лічильником.
    this.valueIcon =
        new Sprite(0, 0, this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);

    // Попап-фрейм поверх усього інтерфейсу.
    popupFrame =
        new Sprite(400 - panelWidth / 2, 240 - panelWidth / 4, panelWidth,
            panelWidth / 2, this.activity.panelBackgroundRegion, this.activity.vertexBufferObjectManager);
    // Same bounds as the frame. Both are centred on (400, 240), with the corner at (50, 65) and a
    // size of 700 x 350.
    popupPanel =
        new SkillsNotEnoughPanel(this, 400 - panelWidth / 2, 240 - panelWidth / 4,
            panelWidth, panelWidth / 2, this.activity.panelBodyRegion,
            this.activity.vertexBufferObjectManager);
    // Both buttons sit at y = 240 - 60 + 70 = 250, one centred on x 200 and the other on x 600.
    yesButton =
        new YesButton(this, 200,
            240 - tankSize / 2 + 70, this.activity.buttonFont);
    // The no button shares the yes button's y; both are created before any tank slot but attached,
    // hidden, only after the grid.
    noButton =
        new NoButton(this, 600,
            240 - tankSize / 2 + 70, this.activity.buttonFont);
    // The top row centres buttons on x 160, 320, 480 and 640. The button top is 120 - 60 + 40 =
    // 100, and the bar below lies at 100 + 120 + 10 = 230.
    tankButton0 =
        new TopLeftTankButton(this, 160 - tankSize / 2,
            120 - tankSize / 2 + 40, tankSize, tankSize,
            this.activity.tankRegion0, this.activity.vertexBufferObjectManager);
    // Track and value lines start as the same full-width segment. refreshTankViews then shortens
    // the value line to match the level.
    tankTrackLine0 =
        new Line(tankButton0.getX(), tankButton0.getY() + tankSize + 10,
            tankButton0.getX() + tankSize,
            tankButton0.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // For slot 0 both lines run from (100, 230) to (220, 230).
    tankValueLine0 =
        new Line(tankButton0.getX(), tankButton0.getY() + tankSize + 10,
            tankButton0.getX() + tankSize,
            tankButton0.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // 15 is the character capacity reserved for this text.
    tankLimitText0 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice0), 15, this.activity.vertexBufferObjectManager);
    // The label is still at (0, 0) here, so this position is provisional. It is set again once the
    // label has been placed over its button.
    tankIcon0 =
        new Sprite(tankLimitText0.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText0.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // Slot 1 sits 160 px right of slot 0, with its top-left corner at (260, 100).
    tankButton1 =
        new TopSecondTankButton(this, 320 - tankSize / 2,
            120 - tankSize / 2 + 40, tankSize, tankSize,
            this.activity.tankRegion1, this.activity.vertexBufferObjectManager);
    // The red track keeps the full button width; refreshTankViews never moves it.
    tankTrackLine1 =
        new Line(tankButton1.getX(), tankButton1.getY() + tankSize + 10,
            tankButton1.getX() + tankSize,
            tankButton1.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // Slot 1's lines run from (260, 230) to (380, 230) until refreshTankViews shortens the green
    // one.
    tankValueLine1 =
        new Line(tankButton1.getX(), tankButton1.getY() + tankSize + 10,
            tankButton1.getX() + tankSize,
            tankButton1.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // The price text is read only here; refreshTankViews never rewrites the labels, so a later
    // change to tankPrice1 is not shown by this scene.
    tankLimitText1 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice1), 15, this.activity.vertexBufferObjectManager);
    // Like slot 0's icon, this one is placed from the label's (0, 0) start and moved after the
    // label is positioned.
    tankIcon1 =
        new Sprite(tankLimitText1.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText1.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // Slot 2: top-left corner at (420, 100).
    tankButton2 =
        new TopThirdTankButton(this, 480 - tankSize / 2,
            120 - tankSize / 2 + 40, tankSize, tankSize,
            this.activity.tankRegion2, this.activity.vertexBufferObjectManager);
    tankTrackLine2 =
        new Line(tankButton2.getX(), tankButton2.getY() + tankSize + 10,
            tankButton2.getX() + tankSize,
            tankButton2.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // Slot 2's lines run from (420, 230) to (540, 230).
    tankValueLine2 =
        new Line(tankButton2.getX(), tankButton2.getY() + tankSize + 10,
            tankButton2.getX() + tankSize,
            tankButton2.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    tankLimitText2 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice2), 15, this.activity.vertexBufferObjectManager);
    tankIcon2 =
        new Sprite(tankLimitText2.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText2.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // Slot 3: top-left corner at (580, 100), so the top row spans x 100 to 700.
    tankButton3 =
        new TopRightTankButton(this, 640 - tankSize / 2,
            120 - tankSize / 2 + 40, tankSize, tankSize,
            this.activity.tankRegion3, this.activity.vertexBufferObjectManager);
    tankTrackLine3 =
        new Line(tankButton3.getX(), tankButton3.getY() + tankSize + 10,
            tankButton3.getX() + tankSize,
            tankButton3.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // Slot 3's lines run from (580, 230) to (700, 230).
    tankValueLine3 =
        new Line(tankButton3.getX(), tankButton3.getY() + tankSize + 10,
            tankButton3.getX() + tankSize,
            tankButton3.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    tankLimitText3 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice3), 15, this.activity.vertexBufferObjectManager);
    tankIcon3 =
        new Sprite(tankLimitText3.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText3.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // The bottom row uses the same x centres, with the button top at 360 - 60 + 20 = 320 and the
    // bar at 450.
    tankButton4 =
        new BottomLeftTankButton(this, 160 - tankSize / 2,
            360 - tankSize / 2 + 20, tankSize, tankSize,
            this.activity.tankRegion4, this.activity.vertexBufferObjectManager);
    // Slot 4's track runs from (100, 450) to (220, 450), 10 px below the button's bottom edge at
    // 440.
    tankTrackLine4 =
        new Line(tankButton4.getX(), tankButton4.getY() + tankSize + 10,
            tankButton4.getX() + tankSize,
            tankButton4.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    tankValueLine4 =
        new Line(tankButton4.getX(), tankButton4.getY() + tankSize + 10,
            tankButton4.getX() + tankSize,
            tankButton4.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    tankLimitText4 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice4), 15, this.activity.vertexBufferObjectManager);
    tankIcon4 =
        new Sprite(tankLimitText4.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText4.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // Slot 5: top-left corner at (260, 320).
    tankButton5 =
        new BottomSecondTankButton(this, 320 - tankSize / 2,
            360 - tankSize / 2 + 20, tankSize, tankSize,
            this.activity.tankRegion5, this.activity.vertexBufferObjectManager);
    tankTrackLine5 =
        new Line(tankButton5.getX(), tankButton5.getY() + tankSize + 10,
            tankButton5.getX() + tankSize,
            tankButton5.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // Slot 5's lines run from (260, 450) to (380, 450).
    tankValueLine5 =
        new Line(tankButton5.getX(), tankButton5.getY() + tankSize + 10,
            tankButton5.getX() + tankSize,
            tankButton5.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    tankLimitText5 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice5), 15, this.activity.vertexBufferObjectManager);
    tankIcon5 =
        new Sprite(tankLimitText5.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText5.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // Slot 6: top-left corner at (420, 320).
    tankButton6 =
        new BottomThirdTankButton(this, 480 - tankSize / 2,
            360 - tankSize / 2 + 20, tankSize, tankSize,
            this.activity.tankRegion6, this.activity.vertexBufferObjectManager);
    tankTrackLine6 =
        new Line(tankButton6.getX(), tankButton6.getY() + tankSize + 10,
            tankButton6.getX() + tankSize,
            tankButton6.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // Slot 6's lines run from (420, 450) to (540, 450).
    tankValueLine6 =
        new Line(tankButton6.getX(), tankButton6.getY() + tankSize + 10,
            tankButton6.getX() + tankSize,
            tankButton6.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    tankLimitText6 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice6), 15, this.activity.vertexBufferObjectManager);
    tankIcon6 =
        new Sprite(tankLimitText6.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText6.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // Slot 7: top-left corner at (580, 320), the last grid slot built.
    tankButton7 =
        new BottomRightTankButton(this, 640 - tankSize / 2,
            360 - tankSize / 2 + 20, tankSize, tankSize,
            this.activity.tankRegion7, this.activity.vertexBufferObjectManager);
    tankTrackLine7 =
        new Line(tankButton7.getX(), tankButton7.getY() + tankSize + 10,
            tankButton7.getX() + tankSize,
            tankButton7.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    // Slot 7's lines run from (580, 450) to (700, 450).
    tankValueLine7 =
        new Line(tankButton7.getX(), tankButton7.getY() + tankSize + 10,
            tankButton7.getX() + tankSize,
            tankButton7.getY() + tankSize + 10, lineWidth,
            this.activity.vertexBufferObjectManager);
    tankLimitText7 =
        new Text(0, 0, this.activity.valueFont,
            Integer.toString(this.activity.tankPrice7), 15, this.activity.vertexBufferObjectManager);
    tankIcon7 =
        new Sprite(tankLimitText7.getX()
            - this.activity.iconSize / 2 - 5, tankLimitText7.getY()
            + this.activity.iconSize / 2 - this.activity.iconSize / 4,
            this.activity.iconSize / 2, this.activity.iconSize / 2,
            this.activity.coinRegion, this.activity.vertexBufferObjectManager);
    // Each button is registered for touches right after it is attached. The value line is attached
    // after its track, so with equal z-index it draws on top.
    this.attachChild(tankButton0);
    // Registering here makes the button tappable as soon as the scene shows; setTouchAreasEnabled
    // later removes and re-adds these same eight.
    this.registerTouchArea(tankButton0);
    this.attachChild(tankTrackLine0);
    this.attachChild(tankValueLine0);
    // Tracks get dark red and value lines dark green, both at 0.7, with full alpha until
    // refreshTankViews dims level-0 slots.
    this.tankTrackLine0.setColor(0.7f, 0f, 0f);
    this.tankValueLine0.setColor(0f, 0.7f, 0f);
    this.attachChild(tankButton1);
    this.registerTouchArea(tankButton1);
    this.attachChild(tankTrackLine1);
    this.attachChild(tankValueLine1);
    this.tankTrackLine1.setColor(0.7f, 0f, 0f);
    this.tankValueLine1.setColor(0f, 0.7f, 0f);
    this.attachChild(tankButton2);
    this.registerTouchArea(tankButton2);
    this.attachChild(tankTrackLine2);
    this.attachChild(tankValueLine2);
    this.tankTrackLine2.setColor(0.7f, 0f, 0f);
    this.tankValueLine2.setColor(0f, 0.7f, 0f);
    this.attachChild(tankButton3);
    this.registerTouchArea(tankButton3);
    this.attachChild(tankTrackLine3);
    this.attachChild(tankValueLine3);
    this.tankTrackLine3.setColor(0.7f, 0f, 0f);
    this.tankValueLine3.setColor(0f, 0.7f, 0f);
    // The bottom row is attached in the same order: button, track, value line.
    this.attachChild(tankButton4);
    this.registerTouchArea(tankButton4);
    this.attachChild(tankTrackLine4);
    this.attachChild(tankValueLine4);
    this.tankTrackLine4.setColor(0.7f, 0f, 0f);
    this.tankValueLine4.setColor(0f, 0.7f, 0f);
    this.attachChild(tankButton5);
    this.registerTouchArea(tankButton5);
    this.attachChild(tankTrackLine5);
    this.attachChild(tankValueLine5);
    this.tankTrackLine5.setColor(0.7f, 0f, 0f);
    this.tankValueLine5.setColor(0f, 0.7f, 0f);
    this.attachChild(tankButton6);
    this.registerTouchArea(tankButton6);
    this.attachChild(tankTrackLine6);
    this.attachChild(tankValueLine6);
    this.tankTrackLine6.setColor(0.7f, 0f, 0f);
    this.tankValueLine6.setColor(0f, 0.7f, 0f);
    // Slot 7's button is the last touch area added here; the yes and no buttons are not registered
    // in the constructor.
    this.attachChild(tankButton7);
    this.registerTouchArea(tankButton7);
    this.attachChild(tankTrackLine7);
    this.attachChild(tankValueLine7);
    this.tankTrackLine7.setColor(0.7f, 0f, 0f);
    this.tankValueLine7.setColor(0f, 0.7f, 0f);
    // The counter stays at (0, 0) until refreshTankViews right-aligns it at the end of the
    // constructor; the setText here repeats the coin value given at construction.
    this.attachChild(this.valueText);
    this.valueText.setText(Integer.toString(this.activity.coins));
    // The coin icon also waits at (0, 0) for refreshTankViews.
    this.attachChild(this.valueIcon);
    // Dialog parts are attached hidden. Nothing in this scene shows them until openSlotDialog
    // runs.
    this.attachChild(popupFrame);
    this.popupFrame.setVisible(false);
    // popupPanel uses panelBodyRegion, a different region from the frame, on the same rectangle.
    this.attachChild(popupPanel);
    this.popupPanel.setVisible(false);
    // Captions are set once here; openSlotDialog only changes visibility and touch registration.
    this.yesButton.setCenteredText("Yes");
    this.attachChild(this.yesButton);
    this.yesButton.setVisible(false);
    this.noButton.setCenteredText("No");
    this.attachChild(this.noButton);
    this.noButton.setVisible(false);
    // Each label is attached and then placed before the next one, and every icon waits until all
    // labels are placed.
    this.attachChild(tankLimitText0);
    // Centres the limit label over its button with its bottom edge on the button top. This runs
    // after attaching, so getWidth and getHeight reflect the text set at construction.
    this.tankLimitText0.setPosition(tankButton0.getX()
        + this.tankSize / 2 - tankLimitText0.getWidth() / 2,
        tankButton0.getY() - tankLimitText0.getHeight());
    // Example for slot 1: a label 60 px wide and 30 px high goes to x = 260 + 60 - 30 = 290 and y
    // = 100 - 30 = 70, its bottom touching the button top.
    this.attachChild(tankLimitText1);
    this.tankLimitText1.setPosition(tankButton1.getX()
        + this.tankSize / 2 - tankLimitText1.getWidth() / 2,
        tankButton1.getY() - tankLimitText1.getHeight());
    this.attachChild(tankLimitText2);
    this.tankLimitText2.setPosition(tankButton2.getX()
        + this.tankSize / 2 - tankLimitText2.getWidth() / 2,
        tankButton2.getY() - tankLimitText2.getHeight());
    this.attachChild(tankLimitText3);
    this.tankLimitText3.setPosition(tankButton3.getX()
        + this.tankSize / 2 - tankLimitText3.getWidth() / 2,
        tankButton3.getY() - tankLimitText3.getHeight());
    this.attachChild(tankLimitText4);
    this.tankLimitText4.setPosition(tankButton4.getX()
        + this.tankSize / 2 - tankLimitText4.getWidth() / 2,
        tankButton4.getY() - tankLimitText4.getHeight());
    this.attachChild(tankLimitText5);
    this.tankLimitText5.setPosition(tankButton5.getX()
        + this.tankSize / 2 - tankLimitText5.getWidth() / 2,
        tankButton5.getY() - tankLimitText5.getHeight());
    this.attachChild(tankLimitText6);
    this.tankLimitText6.setPosition(tankButton6.getX()
        + this.tankSize / 2 - tankLimitText6.getWidth() / 2,
        tankButton6.getY() - tankLimitText6.getHeight());
    // Slot 7's label is the last placed; the icon block below reads all eight label positions.
    this.attachChild(tankLimitText7);
    this.tankLimitText7.setPosition(tankButton7.getX()
        + this.tankSize / 2 - tankLimitText7.getWidth() / 2,
        tankButton7.getY() - tankLimitText7.getHeight());
    // Icon goes 5 px left of its label and iconSize / 4 below the label top. This needs the label
    // already placed by the block above.
    this.attachChild(tankIcon0);
    // Example: with iconSize 40 and slot 0's label at (130, 70), the 20 px icon goes to x = 130 -
    // 20 - 5 = 105 and y = 70 + 20 - 10 = 80.
    this.tankIcon0.setPosition(tankLimitText0.getX() - (activity.iconSize / 2)
        - 5, tankLimitText0.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    this.attachChild(tankIcon1);
    // Slot 1 with its label at (290, 70) and iconSize 40: the icon goes to (265, 80).
    this.tankIcon1.setPosition(tankLimitText1.getX() - (activity.iconSize / 2)
        - 5, tankLimitText1.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    this.attachChild(tankIcon2);
    this.tankIcon2.setPosition(tankLimitText2.getX() - (activity.iconSize / 2)
        - 5, tankLimitText2.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    this.attachChild(tankIcon3);
    this.tankIcon3.setPosition(tankLimitText3.getX() - (activity.iconSize / 2)
        - 5, tankLimitText3.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    this.attachChild(tankIcon4);
    this.tankIcon4.setPosition(tankLimitText4.getX() - (activity.iconSize / 2)
        - 5, tankLimitText4.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    this.attachChild(tankIcon5);
    this.tankIcon5.setPosition(tankLimitText5.getX() - (activity.iconSize / 2)
        - 5, tankLimitText5.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    this.attachChild(tankIcon6);
    this.tankIcon6.setPosition(tankLimitText6.getX() - (activity.iconSize / 2)
        - 5, tankLimitText6.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    this.attachChild(tankIcon7);
    // Icons keep z-index 0 like the labels, so the dialog frame and panel draw over them when
    // shown.
    this.tankIcon7.setPosition(tankLimitText7.getX() - (activity.iconSize / 2)
        - 5, tankLimitText7.getY() + (activity.iconSize / 2) - (activity.iconSize / 4));
    // Tank elements keep the default z-index 0, so the frame and panel draw over them and the yes
    // and no buttons draw over the frame. sortChildren applies these z-indices; without it,
    // drawing keeps attach order.
    this.popupFrame.setZIndex(1);
    // The yes and no buttons at 2 stay above the frame at 1, wherever they were attached.
    this.yesButton.setZIndex(2);
    this.noButton.setZIndex(2);
    this.popupPanel.setZIndex(1);
    // sortChildren runs once here; a z-index changed later would need another sort, and this class
    // makes none.
    this.sortChildren();
    // Sets bar lengths, alpha and the coin counter position. It reads the buttons and lines built
    // above, so it must run after all of them exist.
    refreshTankViews();
  }

  /**
   * Opens the confirmation dialog for a slot from 0 to 7. A slot whose level is 5 is ignored and
   * no state changes. Any other slot number passes the checks and gets the price 1500.
   */
  public final void openSlotDialog(int slot) {
    // Рівень 5 вважається максимальним: діалог для такого слота не відкривається.
    if (slot == 1 && activity.tankLevel1 == 5) {
      return;
    }
    // The check is for exactly 5, so a level of 6 or more passes it and the dialog opens.
    if (slot == 2 && activity.tankLevel2 == 5) {
      return;
    }
    if (slot == 3 && activity.tankLevel3 == 5) {
      return;
    }
    if (slot == 4 && activity.tankLevel4 == 5) {
      return;
    }
    if (slot == 5 && activity.tankLevel5 == 5) {
      return;
    }
    if (slot == 6 && activity.tankLevel6 == 5) {
      return;
    }
    if (slot == 7 && activity.tankLevel7 == 5) {
      return;
    }
    // Slot 0 is checked last; the order does not matter, since each test matches only its own slot
    // number.
    if (slot == 0 && activity.tankLevel0 == 5) {
      return;
    }
    // Both selections change only after the level checks, so a refused tap leaves the previous
    // selectedSlot and selectedPrice in place.
    selectedSlot = slot;
    // Tank buttons stop taking touches while the dialog is up, so only yes and no react to taps.
    setTouchAreasEnabled(false);
    // The price is copied now, so selectedPrice keeps the value from the moment of opening even if
    // the activity's price for that slot changes while the dialog is open. Example: slot 3 copies
    // tankPrice3.
    switch (slot) {
      case 0:
        selectedPrice = this.activity.tankPrice0;
        break;
      case 1:
        selectedPrice = this.activity.tankPrice1;
        break;
      case 2:
        selectedPrice = this.activity.tankPrice2;
        break;
      case 3:
        selectedPrice = this.activity.tankPrice3;
        break;
      case 4:
        selectedPrice = this.activity.tankPrice4;
        break;
      case 5:
        selectedPrice = this.activity.tankPrice5;
        break;
      case 6:
        selectedPrice = this.activity.tankPrice6;
        break;
      case 7:
        selectedPrice = this.activity.tankPrice7;
        break;
      // Any slot outside 0 to 7, such as 8 or -1, lands here; it passed every level check because
      // none of them matches it.
      default:
        selectedPrice = 1500;
        break;
    }
    // Only the frame and the two buttons become visible; the captions were already set in the
    // constructor.
    popupFrame.setVisible(true);
    yesButton.setVisible(true);
    noButton.setVisible(true);
    // Yes and no are registered again each time the dialog opens.
    registerTouchArea(yesButton);
    // No is registered after yes; both are added to the scene's touch list each time a slot passes
    // the checks.
    registerTouchArea(noButton);
  }

  /**
   * Redraws every slot from the activity's current levels and coin count. Call it after any change
   * to them.
   */
  public final void refreshTankViews() {
    // The float copies are refreshed only here, so they hold the levels from the last call until
    // this method runs again.
    tankCount0 = activity.tankLevel0;
    tankCount1 = activity.tankLevel1;
    this.tankCount2 = activity.tankLevel2;
    tankCount3 = activity.tankLevel3;
    tankCount4 = activity.tankLevel4;
    tankCount5 = activity.tankLevel5;
    tankCount6 = activity.tankLevel6;
    tankCount7 = activity.tankLevel7;
    // The text must change first because the position steps that follow read the new width.
    // Example with a counter 90 px wide and iconSize 40: the text goes to x = 800 - 90 - 15 = 695
    // and the 20 px icon to (695 - 20 - 5, 20 - 10) = (670, 10). An int needs at most 11
    // characters, so the 15-character capacity always fits.
    valueText.setText(Integer.toString(this.activity.coins));
    // Right-aligned, so the right edge stays 15 px from x = 800 whatever the digit count. The
    // position must be recomputed after every setText, because the width changes with the text.
    this.valueText.setPosition(800 - this.valueText.getWidth()
        - 15, 0);
    // Icon sits 5 px left of the counter and iconSize / 4 below the top edge. It depends on the
    // counter position set just above.
    this.valueIcon.setPosition(this.valueText.getX()
        - this.valueIcon.getWidth() - 5, this.activity.iconSize / 2
        - (this.activity.iconSize / 4));
    // Зелена лінія займає частку ширини кнопки відповідно до рівня.
    this.tankValueLine0.setPosition(this.tankButton0.getX(),
        this.tankButton0.getY() + tankSize + 10,
        this.tankButton0.getX() + tankSize
            * this.tankCount0 / this.barScale,
        this.tankButton0.getY() + tankSize + 10);
    // Level 0 draws a zero-length value line and dims the button and both lines to half alpha. The
    // limit label and coin icon stay fully opaque.
    if (this.activity.tankLevel0 > 0) {
      // Any level above 0, even 1, restores full alpha on the button and both lines, undoing an
      // earlier dimming.
      this.tankButton0.setAlpha(1f);
      this.tankTrackLine0.setAlpha(1f);
      this.tankValueLine0.setAlpha(1f);
    } else {
      // At half alpha the red track still shows as a faded strip, with the zero-length green line
      // at its left end.
      this.tankButton0.setAlpha(0.5f);
      this.tankTrackLine0.setAlpha(0.5f);
      this.tankValueLine0.setAlpha(0.5f);
    }
    // Slot 1 example: level 4 moves the green end to 260 + 120 * 4 / 5 = 356, covering 96 of the
    // track's 120 px.
    this.tankValueLine1.setPosition(this.tankButton1.getX(),
        this.tankButton1.getY() + tankSize + 10,
        this.tankButton1.getX() + tankSize * this.tankCount1
            / this.barScale, this.tankButton1.getY() + tankSize + 10);
    // Dimming tests the activity's int level directly, not the float copy, though both hold the
    // same value here.
    if (this.activity.tankLevel1 > 0) {
      this.tankButton1.setAlpha(1f);
      this.tankTrackLine1.setAlpha(1f);
      this.tankValueLine1.setAlpha(1f);
    } else {
      this.tankButton1.setAlpha(0.5f);
      this.tankTrackLine1.setAlpha(0.5f);
      this.tankValueLine1.setAlpha(0.5f);
    }
    // Slot 2 example: level 1 gives an end at 420 + 24 = 444.
    this.tankValueLine2.setPosition(this.tankButton2.getX(),
        this.tankButton2.getY() + tankSize + 10,
        this.tankButton2.getX() + tankSize * this.tankCount2
            / this.barScale, this.tankButton2.getY() + tankSize + 10);
    if (this.activity.tankLevel2 > 0) {
      this.tankButton2.setAlpha(1f);
      this.tankTrackLine2.setAlpha(1f);
      this.tankValueLine2.setAlpha(1f);
    } else {
      this.tankButton2.setAlpha(0.5f);
      this.tankTrackLine2.setAlpha(0.5f);
      this.tankValueLine2.setAlpha(0.5f);
    }
    // Slot 3 example: level 5 gives 580 + 120 = 700, exactly the track's right end.
    this.tankValueLine3.setPosition(this.tankButton3.getX(),
        this.tankButton3.getY() + tankSize + 10,
        this.tankButton3.getX() + tankSize * this.tankCount3
            / this.barScale, this.tankButton3.getY() + tankSize + 10);
    if (this.activity.tankLevel3 > 0) {
      this.tankButton3.setAlpha(1f);
      this.tankTrackLine3.setAlpha(1f);
      this.tankValueLine3.setAlpha(1f);
    } else {
      this.tankButton3.setAlpha(0.5f);
      this.tankTrackLine3.setAlpha(0.5f);
      this.tankValueLine3.setAlpha(0.5f);
    }
    // Bottom-row bars use y 450, so slot 4's line runs from (100, 450) to at most (220, 450) for
    // level 5.
    this.tankValueLine4.setPosition(this.tankButton4.getX(),
        this.tankButton4.getY() + tankSize + 10,
        this.tankButton4.getX() + tankSize * this.tankCount4
            / this.barScale, this.tankButton4.getY() + tankSize + 10);
    if (this.activity.tankLevel4 > 0) {
      this.tankButton4.setAlpha(1f);
      this.tankTrackLine4.setAlpha(1f);
      this.tankValueLine4.setAlpha(1f);
    } else {
      this.tankButton4.setAlpha(0.5f);
      this.tankTrackLine4.setAlpha(0.5f);
      this.tankValueLine4.setAlpha(0.5f);
    }
    // Slot 5 example: level 2 gives an end at 260 + 48 = 308.
    this.tankValueLine5.setPosition(this.tankButton5.getX(),
        this.tankButton5.getY() + tankSize + 10,
        this.tankButton5.getX() + tankSize * this.tankCount5
            / this.barScale, this.tankButton5.getY() + tankSize + 10);
    if (this.activity.tankLevel5 > 0) {
      this.tankButton5.setAlpha(1f);
      this.tankTrackLine5.setAlpha(1f);
      this.tankValueLine5.setAlpha(1f);
    } else {
      this.tankButton5.setAlpha(0.5f);
      this.tankTrackLine5.setAlpha(0.5f);
      this.tankValueLine5.setAlpha(0.5f);
    }
    // Slot 6 example: level 3 gives an end at 420 + 72 = 492.
    this.tankValueLine6.setPosition(this.tankButton6.getX(),
        this.tankButton6.getY() + tankSize + 10,
        this.tankButton6.getX() + tankSize * this.tankCount6
            / this.barScale, this.tankButton6.getY() + tankSize + 10);
    if (this.activity.tankLevel6 > 0) {
      this.tankButton6.setAlpha(1f);
      this.tankTrackLine6.setAlpha(1f);
      this.tankValueLine6.setAlpha(1f);
    } else {
      this.tankButton6.setAlpha(0.5f);
      this.tankTrackLine6.setAlpha(0.5f);
      this.tankValueLine6.setAlpha(0.5f);
    }
    // Slot 7, the last: level 0 leaves the end at 580, so the green line has no length.
    this.tankValueLine7.setPosition(this.tankButton7.getX(),
        this.tankButton7.getY() + tankSize + 10,
        this.tankButton7.getX() + tankSize * this.tankCount7
            / this.barScale, this.tankButton7.getY() + tankSize + 10);
    if (this.activity.tankLevel7 > 0) {
      this.tankButton7.setAlpha(1f);
      this.tankTrackLine7.setAlpha(1f);
      this.tankValueLine7.setAlpha(1f);
    } else {
      this.tankButton7.setAlpha(0.5f);
      this.tankTrackLine7.setAlpha(0.5f);
      this.tankValueLine7.setAlpha(0.5f);
    }
  }

  /**
   * Toggles touch handling for the eight tank buttons only. The yes and no buttons are not
   * registered or unregistered here.
   */
  public final void setTouchAreasEnabled(boolean enabled) {
    // openSlotDialog passes false when the dialog opens, and SkillsNotEnoughPanel passes true when
    // its panel is tapped; each branch handles all eight buttons in slot order.
    if (enabled) {
      this.registerTouchArea(tankButton0);
      this.registerTouchArea(tankButton1);
      this.registerTouchArea(tankButton2);
      this.registerTouchArea(tankButton3);
      this.registerTouchArea(tankButton4);
      this.registerTouchArea(tankButton5);
      this.registerTouchArea(tankButton6);
      this.registerTouchArea(tankButton7);
    } else {
      // Unregistering only removes the buttons from this scene's touch list; they stay attached,
      // visible and at their current alpha.
      this.unregisterTouchArea(tankButton0);
      this.unregisterTouchArea(tankButton1);
      this.unregisterTouchArea(tankButton2);
      this.unregisterTouchArea(tankButton3);
      this.unregisterTouchArea(tankButton4);
      this.unregisterTouchArea(tankButton5);
      this.unregisterTouchArea(tankButton6);
      this.unregisterTouchArea(tankButton7);
    }
  }
}
