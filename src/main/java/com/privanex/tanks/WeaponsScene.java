/*
 * Builds the upgrade screen for eight slots whose levels, prices and coin total live on
 * MainActivity. The constructor lays out a 4 x 2 grid of slot tiles, each with a price label, a
 * coin icon and a red and a green bar, plus a hidden panel with Yes and No buttons, then calls
 * refreshSlots. A tile's handler calls selectLevel, which records the slot's index and price,
 * turns off slot touches and shows the dialog. WeaponsNotEnoughPanel turns them back on through
 * setSlotsTouchable. refreshSlots redraws bars, alphas and the coin total from the activity.
 */
package com.privanex.tanks;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.scene.Scene;

/**
 * Upgrade screen with a coin total, a grid of slots (each with a tile, a price label, a coin icon
 * and a red/green level bar) and a hidden Yes/No panel that selectLevel shows for one slot.
 */
public final class WeaponsScene extends Scene{
	/**
	 * This holds all shared state: fonts, texture regions, prices, levels, coins and sound flags,
	 * which the scene reads again on every refresh.
	 */
	final MainActivity activity;
	/**
	 * Float copies of the slot levels, refreshed in refreshSlots, so the bar-length division is
	 * done in float.
	 */
	float slot0Count, slot1Count, slot2Count, slot3Count, slot4Count, slot5Count, slot6Count, slot7Count; 
	/**
	 * barScale is the level at which a green bar spans the whole slot width.
	 */
	float slotSize = 120, lineWidth = 30, barScale = 5, panelWidth = 700;
	/**
	 * Price of the slot last picked in selectLevel; 1500 is used for an index outside 0..7.
	 */
	int selectedPrice = 1500;
	/**
	 * This is the slot index last passed to selectLevel, the only place in this class that writes
	 * it.
	 */
	int selectedIndex = 0;
	Text totalText, slot0Label, slot1Label, slot2Label, slot3Label, slot4Label, slot5Label, slot6Label, slot7Label;
	Sprite coinIcon, panelBackground, panelBody, slot0Icon, slot1Icon, slot2Icon, slot3Icon, slot4Icon, slot5Icon, slot6Icon, slot7Icon;
	/**
	 * These are the dialog buttons; they stay hidden and unregistered until selectLevel shows and
	 * registers them.
	 */
	ScaledText yesButton, noButton;
	/**
	 * Slots 0 to 4 are AnimatedSprites that share activity.slotTiles and pick their picture by
	 * tile index; slots 5 to 7 are plain Sprites with their own regions.
	 */
	AnimatedSprite slot0, slot1, slot2, slot3, slot4;
	Sprite slot5, slot6, slot7;
	/**
	 * For each slot, the red line always spans the full slot width, while refreshSlots moves the
	 * right end of the green line to match the level.
	 */
	Line slot0RedLine, slot0GreenLine, slot1RedLine, slot1GreenLine, slot2RedLine, slot2GreenLine, slot3RedLine, slot3GreenLine, slot4RedLine, slot4GreenLine, slot5RedLine, slot5GreenLine, slot6RedLine, slot6GreenLine, slot7RedLine, slot7GreenLine;

	/**
	 * This must run after MainActivity has loaded the fonts, regions, prices and levels, because
	 * all of them are read here. Prices are written into the labels only once, since refreshSlots
	 * does not update them.
	 */
	public WeaponsScene(final MainActivity pActivity) {
		activity = pActivity;
		
		// The 15 is the glyph capacity of the Text buffer, so the coin total must fit in 15
		// characters.
		totalText = new Text(0, 0, activity.labelFont, Integer.toString(activity.coins), 15, activity.vertexBufferObjectManager);
		// The coin icon is iconSize/2 square; it stays at the origin until refreshSlots places it
		// beside the right-aligned total.
		coinIcon = new Sprite(0, 0, activity.iconSize/2, activity.iconSize/2, activity.coinRegion,activity.vertexBufferObjectManager);
		
		// The panel is 700 x 350, centred on (400, 240): its top-left is (50, 65).
		panelBackground = new Sprite(400-panelWidth/2, 240-panelWidth/4, panelWidth, panelWidth/2, activity.panelBackgroundRegion, activity.vertexBufferObjectManager);
		// This covers the same rectangle as panelBackground; it is attached hidden and is not
		// registered as a touch area here.
		panelBody = new WeaponsNotEnoughPanel(this, 400-panelWidth/2, 240-panelWidth/4, panelWidth, panelWidth/2, activity.panelBodyRegion, activity.vertexBufferObjectManager);
		
		// Both buttons sit at y = 240 - 60 + 70 = 250, at x 200 and 600.
		yesButton = new ConfirmPurchaseButton(this, 200, 240-slotSize/2+70, activity.buttonFont);
		
		noButton = new CancelPurchaseButton(this, 600, 240-slotSize/2+70, activity.buttonFont);
		
		// Top-row slots are centred on x = 160, 320, 480 and 640 with their top edge at 120 - 60 +
		// 40 = 100; the bottom row starts at 360 - 60 + 20 = 320.
		slot0 = new TankSlotZero(this, 160 - slotSize/2, 120 - slotSize/2+40, slotSize, slotSize, activity.slotTiles, activity.vertexBufferObjectManager); 
		// The red bar sits 10 px below the slot's bottom edge and spans its width: slot 0 at (100,
		// 100) gives a line from (100, 230) to (220, 230), lineWidth 30 thick.
		slot0RedLine = new Line(slot0.getX(), slot0.getY()+slotSize+10, slot0.getX()+slotSize, slot0.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		// The green bar starts identical to the red one; refreshSlots at the end of the
		// constructor cuts it to the level before the first frame.
		slot0GreenLine = new Line(slot0.getX(), slot0.getY()+slotSize+10, slot0.getX()+slotSize, slot0.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		// Labels are built at the origin because their final position depends on their measured
		// width, known only after the text is set.
		slot0Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot0Price), 15, activity.vertexBufferObjectManager);
		// This position is taken from the label while it is still at the origin, so the icon is
		// placed again once the label has moved.
		slot0Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot0Label.getX(), 5), slot0Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		// Same layout as slot 0, moved 160 px right: x = 320 - 60 = 260.
		slot1 = new TankSlotOne(this, 320 - slotSize/2, 120 - slotSize/2+40, slotSize, slotSize, activity.slotTiles, activity.vertexBufferObjectManager); 
		slot1RedLine = new Line(slot1.getX(), slot1.getY()+slotSize+10, slot1.getX()+slotSize, slot1.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		slot1GreenLine = new Line(slot1.getX(), slot1.getY()+slotSize+10, slot1.getX()+slotSize, slot1.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		slot1Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot1Price), 15, activity.vertexBufferObjectManager);
		slot1Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot1Label.getX(), 5), slot1Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		slot2 = new TankSlotTwo(this, 480 - slotSize/2, 120 - slotSize/2+40, slotSize, slotSize, activity.slotTiles, activity.vertexBufferObjectManager); 
		slot2RedLine = new Line(slot2.getX(), slot2.getY()+slotSize+10, slot2.getX()+slotSize, slot2.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		slot2GreenLine = new Line(slot2.getX(), slot2.getY()+slotSize+10, slot2.getX()+slotSize, slot2.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		slot2Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot2Price), 15, activity.vertexBufferObjectManager);
		slot2Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot2Label.getX(), 5), slot2Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		// This is the rightmost top tile: x = 640 - 60 = 580, so its bars end at x = 700.
		slot3 = new TankSlotThree(this, 640 - slotSize/2, 120 - slotSize/2+40, slotSize, slotSize, activity.slotTiles, activity.vertexBufferObjectManager); 
		slot3RedLine = new Line(slot3.getX(), slot3.getY()+slotSize+10, slot3.getX()+slotSize, slot3.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		slot3GreenLine = new Line(slot3.getX(), slot3.getY()+slotSize+10, slot3.getX()+slotSize, slot3.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		slot3Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot3Price), 15, activity.vertexBufferObjectManager);
		slot3Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot3Label.getX(), 5), slot3Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		// Bottom row: x = 100 and y = 360 - 60 + 20 = 320, so the bars of this row sit at y = 450.
		slot4 = new TankSlotFour(this, 160 - slotSize/2, 360 - slotSize/2+20, slotSize, slotSize, activity.slotTiles, activity.vertexBufferObjectManager); 
		slot4RedLine = new Line(slot4.getX(), slot4.getY()+slotSize+10, slot4.getX()+slotSize, slot4.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		slot4GreenLine = new Line(slot4.getX(), slot4.getY()+slotSize+10, slot4.getX()+slotSize, slot4.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		slot4Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot4Price), 15, activity.vertexBufferObjectManager);
		slot4Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot4Label.getX(), 5), slot4Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		// Slots 5 to 7 take their own texture regions instead of a frame of slotTiles.
		slot5 = new TankSlotFive(this, 320 - slotSize/2, 360 - slotSize/2+20, slotSize, slotSize, activity.slot5Region, activity.vertexBufferObjectManager); 
		slot5RedLine = new Line(slot5.getX(), slot5.getY()+slotSize+10, slot5.getX()+slotSize, slot5.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		slot5GreenLine = new Line(slot5.getX(), slot5.getY()+slotSize+10, slot5.getX()+slotSize, slot5.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		slot5Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot5Price), 15, activity.vertexBufferObjectManager);
		slot5Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot5Label.getX(), 5), slot5Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		slot6 = new TankSlotSix(this, 480 - slotSize/2, 360 - slotSize/2+20, slotSize, slotSize, activity.slot6Region, activity.vertexBufferObjectManager); 
		slot6RedLine = new Line(slot6.getX(), slot6.getY()+slotSize+10, slot6.getX()+slotSize, slot6.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		slot6GreenLine = new Line(slot6.getX(), slot6.getY()+slotSize+10, slot6.getX()+slotSize, slot6.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		slot6Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot6Price), 15, activity.vertexBufferObjectManager);
		slot6Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot6Label.getX(), 5), slot6Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		// This tile closes the bottom row at (580, 320), directly under slot 3.
		slot7 = new TankSlotSeven(this, 640 - slotSize/2, 360 - slotSize/2+20, slotSize, slotSize, activity.slot7Region, activity.vertexBufferObjectManager);
		slot7RedLine = new Line(slot7.getX(), slot7.getY()+slotSize+10, slot7.getX()+slotSize, slot7.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		slot7GreenLine = new Line(slot7.getX(), slot7.getY()+slotSize+10, slot7.getX()+slotSize, slot7.getY()+slotSize+10, lineWidth, activity.vertexBufferObjectManager);
		
		slot7Label = new Text(0, 0, activity.labelFont, Integer.toString(activity.slot7Price), 15, activity.vertexBufferObjectManager);
		slot7Icon = new Sprite(Spacing.leftOf(activity.iconSize, 2, slot7Label.getX(), 5), slot7Label.getY()+activity.iconSize/2-activity.iconSize/4, activity.iconSize/2, activity.iconSize/2, activity.coinRegion, activity.vertexBufferObjectManager);
		
		// The red line is attached before the green one, so the green bar draws over it and the
		// red part shows only where the green bar ends.
		attachChild(slot0);
		// Registering the tile lets the scene forward touches to its onAreaTouched;
		// setSlotsTouchable later removes and adds these same areas.
		registerTouchArea(slot0);
		attachChild(slot0RedLine);
		attachChild(slot0GreenLine);
		slot0RedLine.setColor(0.7f,0,0);
		slot0GreenLine.setColor(0,0.7f,0);
		
		// Each slot shows the tile with its own index from the shared slotTiles.
		slot0.setCurrentTileIndex(0);
		attachChild(slot1);
		registerTouchArea(slot1);
		attachChild(slot1RedLine);
		attachChild(slot1GreenLine);
		slot1RedLine.setColor(0.7f,0,0);
		slot1GreenLine.setColor(0,0.7f,0);
		
		// Tile index equals slot number, so slotTiles must hold at least five tiles.
		slot1.setCurrentTileIndex(1);
		attachChild(slot2);
		registerTouchArea(slot2);
		attachChild(slot2RedLine);
		attachChild(slot2GreenLine);
		slot2RedLine.setColor(0.7f,0,0);
		slot2GreenLine.setColor(0,0.7f,0);
		
		slot2.setCurrentTileIndex(2);
		attachChild(slot3);
		registerTouchArea(slot3);
		attachChild(slot3RedLine);
		attachChild(slot3GreenLine);
		slot3RedLine.setColor(0.7f,0,0);
		slot3GreenLine.setColor(0,0.7f,0);
		
		slot3.setCurrentTileIndex(3);
		attachChild(slot4);
		registerTouchArea(slot4);
		attachChild(slot4RedLine);
		attachChild(slot4GreenLine);
		slot4RedLine.setColor(0.7f,0,0);
		slot4GreenLine.setColor(0,0.7f,0);
		
		slot4.setCurrentTileIndex(4);
		// Slots 5 to 7 get the same attach, register and colour steps on one line each, with no
		// tile index because they are plain Sprites.
		attachChild(slot5);registerTouchArea(slot5);attachChild(slot5RedLine);attachChild(slot5GreenLine);slot5RedLine.setColor(0.7f,0,0);slot5GreenLine.setColor(0,0.7f,0);
		attachChild(slot6);registerTouchArea(slot6);attachChild(slot6RedLine);attachChild(slot6GreenLine);slot6RedLine.setColor(0.7f,0,0);slot6GreenLine.setColor(0,0.7f,0);
		attachChild(slot7);registerTouchArea(slot7);attachChild(slot7RedLine);attachChild(slot7GreenLine);slot7RedLine.setColor(0.7f,0,0);slot7GreenLine.setColor(0,0.7f,0);
		
		attachChild(totalText);
		totalText.setText(Integer.toString(pActivity.coins));
		
		
		// Attached at the origin; refreshSlots at the end of the constructor moves it next to the
		// total.
		attachChild(coinIcon);
		attachChild(panelBackground);
		// The panel and dialog buttons are attached but hidden; selectLevel makes panelBackground
		// and both buttons visible.
		panelBackground.setVisible(false);
		// panelBody is attached but not registered, so its touch handler cannot fire until its
		// area is registered.
		attachChild(panelBody);
		panelBody.setVisible(false);
		yesButton.setCenteredText("Yes");
		attachChild(yesButton);
		yesButton.setVisible(false);
		
		noButton.setCenteredText("No");
		attachChild(noButton);
		noButton.setVisible(false);
		
		// Centres each label over its slot and puts its bottom edge on the slot's top: x = slot.x
		// + 60 - width / 2, y = slot.y - height.
		attachChild(slot0Label);slot0Label.setPosition(slot0.getX()+slotSize/2-slot0Label.getWidth()/2,slot0.getY()-slot0Label.getHeight());
		// For example, a label 40 wide and 20 tall over slot 1 at (260, 100) lands at (300, 80).
		attachChild(slot1Label);slot1Label.setPosition(slot1.getX()+slotSize/2-slot1Label.getWidth()/2,slot1.getY()-slot1Label.getHeight());
		attachChild(slot2Label);slot2Label.setPosition(slot2.getX()+slotSize/2-slot2Label.getWidth()/2,slot2.getY()-slot2Label.getHeight());
		attachChild(slot3Label);slot3Label.setPosition(slot3.getX()+slotSize/2-slot3Label.getWidth()/2,slot3.getY()-slot3Label.getHeight());
		
		attachChild(slot4Label);slot4Label.setPosition(slot4.getX()+slotSize/2-slot4Label.getWidth()/2,slot4.getY()-slot4Label.getHeight());
		attachChild(slot5Label);slot5Label.setPosition(slot5.getX()+slotSize/2-slot5Label.getWidth()/2,slot5.getY()-slot5Label.getHeight());
		attachChild(slot6Label);slot6Label.setPosition(slot6.getX()+slotSize/2-slot6Label.getWidth()/2,slot6.getY()-slot6Label.getHeight());
		attachChild(slot7Label);slot7Label.setPosition(slot7.getX()+slotSize/2-slot7Label.getWidth()/2,slot7.getY()-slot7Label.getHeight());
		
		// Re-places each icon next to its label, now that the label has its final position.
		attachChild(slot0Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot0Label.getY()+activity.iconSize/2, slot0Icon, Spacing.leftOf(activity.iconSize, 2, slot0Label.getX(), 5));
		// With iconSize 40 and that label at (300, 80), the icon goes to x = 300 - 20 - 5 = 275
		// and y = 80 + 20 - 10 = 90, so the 20 px icon is centred on y = 100.
		attachChild(slot1Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot1Label.getY()+activity.iconSize/2, slot1Icon, Spacing.leftOf(activity.iconSize, 2, slot1Label.getX(), 5));
		attachChild(slot2Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot2Label.getY()+activity.iconSize/2, slot2Icon, Spacing.leftOf(activity.iconSize, 2, slot2Label.getX(), 5));
		attachChild(slot3Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot3Label.getY()+activity.iconSize/2, slot3Icon, Spacing.leftOf(activity.iconSize, 2, slot3Label.getX(), 5));
		attachChild(slot4Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot4Label.getY()+activity.iconSize/2, slot4Icon, Spacing.leftOf(activity.iconSize, 2, slot4Label.getX(), 5));
		attachChild(slot5Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot5Label.getY()+activity.iconSize/2, slot5Icon, Spacing.leftOf(activity.iconSize, 2, slot5Label.getX(), 5));
		attachChild(slot6Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot6Label.getY()+activity.iconSize/2, slot6Icon, Spacing.leftOf(activity.iconSize, 2, slot6Label.getX(), 5));
		attachChild(slot7Icon);SpritePlacer.positionSprite(activity.iconSize, 4, slot7Label.getY()+activity.iconSize/2, slot7Icon, Spacing.leftOf(activity.iconSize, 2, slot7Label.getX(), 5));
		
		// Panel and buttons get higher z-indices than the slots (0) so the dialog covers them,
		// with the buttons above the panel.
		panelBackground.setZIndex(1);
		yesButton.setZIndex(2);
		noButton.setZIndex(2);
		panelBody.setZIndex(1);
		
		// Z-indices take effect only after this sort; without it draw order stays the attach
		// order.
		sortChildren();
		
		// Sets bar lengths, alphas and the coin readout from the current levels right away.
		refreshSlots();
	}
	

	/**
	 * Opens the confirmation dialog for a slot, or does nothing if that slot is already at level
	 * 5.
	 */
	public final void selectLevel(int level){
		// a slot already at level 5 opens no dialog
		if((level==1 && activity.slot1Level==5)||(level==2 && activity.slot2Level==5)||(level==3 && activity.slot3Level==5)||(level==4 && activity.slot4Level==5)
				||(level==5 && activity.slot5Level==5)||(level==6 && activity.slot6Level==5)||(level==7 && activity.slot7Level==5)||(level==0 && activity.slot0Level==5))
			return;
		else{
			// The index is stored before the price lookup so the dialog's buttons can read which
			// slot was picked.
			selectedIndex = level;
			// Slot taps are disabled while the dialog is open, so a second slot cannot be picked
			// over it; Yes and No are registered below, and whoever closes the dialog has to undo
			// both.
			setSlotsTouchable(false);
			// Any index outside 0..7 passes the level-5 check above and still opens the dialog,
			// with the default price.
			switch(selectedIndex){
			case 0:
				selectedPrice = activity.slot0Price;
				break;
			case 1:
				selectedPrice = activity.slot1Price;
				break;
			case 2:
				selectedPrice = activity.slot2Price;
				break;
			case 3:
				selectedPrice = activity.slot3Price;
				break;
			case 4:
				selectedPrice = activity.slot4Price;
				break;
			case 5:
				selectedPrice = activity.slot5Price;
				break;
			case 6:
				selectedPrice = activity.slot6Price;
				break;
			case 7:
				selectedPrice = activity.slot7Price;
				break;
			default:
				selectedPrice = 1500;
				break;	
			}
			// Only the background and the two buttons are shown here; panelBody keeps its current
			// visibility.
			panelBackground.setVisible(true);
			yesButton.setVisible(true);
			noButton.setVisible(true);
			registerTouchArea(yesButton);
			registerTouchArea(noButton);
		}
	}
	
	/**
	 * Re-reads levels and coins from the activity; call it after any change to them so the bars
	 * and total stay in sync.
	 */
	public final void refreshSlots(){
		// For example, level 3 later gives a green bar of 120 * 3 / 5 = 72 px out of the 120 px
		// slot width.
		slot0Count = activity.slot0Level;
		slot1Count = activity.slot1Level;
		slot2Count = activity.slot2Level;
		slot3Count = activity.slot3Level;
		slot4Count = activity.slot4Level;
		slot5Count = activity.slot5Level;
		slot6Count = activity.slot6Level;
		slot7Count = activity.slot7Level;
		
		// The text is set before it is measured: a total 60 px wide ends up at x = 800 - 60 - 15 =
		// 725, and the coin icon, iconSize/2 wide, at x = 725 - iconSize/2 - 5 with its top at
		// iconSize/4.
		totalText.setText(Integer.toString(activity.coins));
		// Right-aligns the total 15 px from x = 800; its width changes with the number of digits,
		// so it is placed again on every refresh.
		totalText.setPosition(800 - totalText.getWidth() - 15, 0);
		
		// Keeps the coin icon 5 px left of the total, wherever the total ended up.
		SpritePlacer.positionSprite(activity.iconSize, 4, activity.iconSize/2, coinIcon, totalText.getX() - coinIcon.getWidth() - 5);
		
		// the green bar grows with the slot's level, full at barScale
		slot0GreenLine.setPosition(slot0.getX(), slot0.getY()+slotSize+10, slot0.getX()+(slotSize*slot0Count/barScale), slot0.getY()+slotSize+10);
		// A slot at level 0 is shown at half alpha together with both of its bars.
		if(activity.slot0Level>0){
			// A level above 0 restores full alpha, so a slot dimmed earlier brightens once its
			// level rises.
			slot0.setAlpha(1f);slot0RedLine.setAlpha(1f);slot0GreenLine.setAlpha(1f);
			MainActivity.logDebug("M");
		}
		else{
			slot0.setAlpha(0.5f);slot0RedLine.setAlpha(0.5f);slot0GreenLine.setAlpha(0.5f);
			MainActivity.logDebug("L");
		}
		
		// Slots 1 to 7 follow the same bar and alpha rule; at level 5 the green bar covers all 120
		// px and hides the red one.
		slot1GreenLine.setPosition(slot1.getX(), slot1.getY()+slotSize+10, slot1.getX()+(slotSize*slot1Count/barScale), slot1.getY()+slotSize+10);
		if(activity.slot1Level>0){
			slot1.setAlpha(1f);slot1RedLine.setAlpha(1f);slot1GreenLine.setAlpha(1f);}
		else{slot1.setAlpha(0.5f);slot1RedLine.setAlpha(0.5f);slot1GreenLine.setAlpha(0.5f);}
		
		slot2GreenLine.setPosition(slot2.getX(), slot2.getY()+slotSize+10, slot2.getX()+(slotSize*slot2Count/barScale), slot2.getY()+slotSize+10);
		if(activity.slot2Level>0){
			slot2.setAlpha(1f);slot2RedLine.setAlpha(1f);slot2GreenLine.setAlpha(1f);}
		else{slot2.setAlpha(0.5f);slot2RedLine.setAlpha(0.5f);slot2GreenLine.setAlpha(0.5f);}
		
		slot3GreenLine.setPosition(slot3.getX(), slot3.getY()+slotSize+10, slot3.getX()+(slotSize*slot3Count/barScale), slot3.getY()+slotSize+10);
		if(activity.slot3Level>0){
			slot3.setAlpha(1f);slot3RedLine.setAlpha(1f);slot3GreenLine.setAlpha(1f);}
		else{slot3.setAlpha(0.5f);slot3RedLine.setAlpha(0.5f);slot3GreenLine.setAlpha(0.5f);}
		
		slot4GreenLine.setPosition(slot4.getX(), slot4.getY()+slotSize+10, slot4.getX()+(slotSize*slot4Count/barScale), slot4.getY()+slotSize+10);
		if(activity.slot4Level>0){
			slot4.setAlpha(1f);slot4RedLine.setAlpha(1f);slot4GreenLine.setAlpha(1f);}
		else{slot4.setAlpha(0.5f);slot4RedLine.setAlpha(0.5f);slot4GreenLine.setAlpha(0.5f);}
		
		slot5GreenLine.setPosition(slot5.getX(), slot5.getY()+slotSize+10, slot5.getX()+(slotSize*slot5Count/barScale), slot5.getY()+slotSize+10);
		if(activity.slot5Level>0){
			slot5.setAlpha(1f);slot5RedLine.setAlpha(1f);slot5GreenLine.setAlpha(1f);}
		else{slot5.setAlpha(0.5f);slot5RedLine.setAlpha(0.5f);slot5GreenLine.setAlpha(0.5f);}
		
		slot6GreenLine.setPosition(slot6.getX(), slot6.getY()+slotSize+10, slot6.getX()+(slotSize*slot6Count/barScale), slot6.getY()+slotSize+10);
		if(activity.slot6Level>0){
			slot6.setAlpha(1f);slot6RedLine.setAlpha(1f);slot6GreenLine.setAlpha(1f);}
		else{slot6.setAlpha(0.5f);slot6RedLine.setAlpha(0.5f);slot6GreenLine.setAlpha(0.5f);}
		
		slot7GreenLine.setPosition(slot7.getX(), slot7.getY()+slotSize+10, slot7.getX()+(slotSize*slot7Count/barScale), slot7.getY()+slotSize+10);
		if(activity.slot7Level>0){
			slot7.setAlpha(1f);slot7RedLine.setAlpha(1f);slot7GreenLine.setAlpha(1f);}
		else{slot7.setAlpha(0.5f);slot7RedLine.setAlpha(0.5f);slot7GreenLine.setAlpha(0.5f);}
	}
	
	/**
	 * Adds or removes touch handling for slots 0 to 7.
	 */
	public final void setSlotsTouchable(boolean flag){
		// selectLevel calls this with false and WeaponsNotEnoughPanel with true; each call adds or
		// removes all eight tile areas with no check of their current state.
		if(flag){
			registerTouchArea(slot0);
			registerTouchArea(slot1);
			registerTouchArea(slot2);
			registerTouchArea(slot3);
			registerTouchArea(slot4);
			registerTouchArea(slot5);registerTouchArea(slot6);registerTouchArea(slot7);
		}else{
			unregisterTouchArea(slot0);
			unregisterTouchArea(slot1);
			unregisterTouchArea(slot2);
			unregisterTouchArea(slot3);
			unregisterTouchArea(slot4);
			unregisterTouchArea(slot5);unregisterTouchArea(slot6);unregisterTouchArea(slot7);
		}
	}

}
