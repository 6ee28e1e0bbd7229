/*
 * Supplies the puzzle answers and the points for each level. returnlist appends a fixed sequence
 * of 133 upper-case answer words to the shared ansarray field and returns that list, so a given
 * position always holds the same word. getPointAccordingTOLevel maps a level number to its score
 * and touches no state.
 */
package com.brivovio.game.picmixcombo;

import java.util.ArrayList;

public class Data {

    /**
     * Public and never cleared by this class, so anything a caller or a repeated returnlist call
     * adds stays in it.
     */
    public ArrayList<String> ansarray = new ArrayList<>();

    /**
     * Each call appends all 133 words again instead of rebuilding the list. Two calls on one Data
     * object leave 266 entries, with the word at index 0 repeated at index 133. The list is raw,
     * so elements come back as Object unless the caller casts them.
     */
    public ArrayList returnlist(){
        // Words are upper case with no spaces, from 5 letters (CARGO) to 13 (BUTTERFINGERS). Order
        // matters because position is the only key to each answer.
        ansarray.add("BEANBAG");
        ansarray.add("DATEBOOK");
        ansarray.add("ANTEATER");
        ansarray.add("CARGO");

        ansarray.add("BATTLEFIELD");
        ansarray.add("HAIRCUT");
        ansarray.add("IMAGINATIONS");
        ansarray.add("BEWITCH");

        ansarray.add("GUNFIRE");
        ansarray.add("CARNATION");
        ansarray.add("BEARHUG");
        ansarray.add("EARPHONES");

        ansarray.add("BROTHERHOOD");
        ansarray.add("CATCHPHRASE");
        ansarray.add("BREADBOX");
        ansarray.add("EARPIECE");

        ansarray.add("GEARBOX");
        ansarray.add("HOMEBOUND");
        ansarray.add("BRAINSTORM");
        ansarray.add("BASKETBALL");

        ansarray.add("FREELOAD");
        ansarray.add("HOUSEHOLD");
        ansarray.add("BIRDHOUSE");
        ansarray.add("BARNDANCE");

        ansarray.add("DATABASE");
        ansarray.add("FREEBIE");
        ansarray.add("GATEHOUSE");
        ansarray.add("HEADCOUNT");

        ansarray.add("BUTTERFLY");
        ansarray.add("CARWASH");
        ansarray.add("HAIRBRUSH");
        ansarray.add("HANDBOOK");

        ansarray.add("AUTOPILOT");
        ansarray.add("BEACHCOMBO");
        ansarray.add("CAMPFIRE");
        ansarray.add("FROSTBITE");

        ansarray.add("BREAKUP");
        ansarray.add("ARMBAND");
        ansarray.add("BEANPOLE");
        ansarray.add("EYEPIECE");

        ansarray.add("BOOKWORM");
        ansarray.add("DARKNESS");
        ansarray.add("CARTWHEEL");
        ansarray.add("BREAKDOWN");

        ansarray.add("HOMEBROKEN");
        ansarray.add("CAMPGROUND");
        ansarray.add("CASEBOOK");
        ansarray.add("BANDWIDTH");

        ansarray.add("BUTTON");
        ansarray.add("CAMPAIGN");
        ansarray.add("CABLEGRAM");
        ansarray.add("GERMAN");

        ansarray.add("HEARTFELT");
        ansarray.add("BREAKFAST");
        ansarray.add("CATFISH");
        ansarray.add("CATCALL");

        ansarray.add("CATNAP");
        ansarray.add("CANTEEN");
        ansarray.add("COWHAND");
        ansarray.add("HEADGEAR");

        ansarray.add("FARMLAND");
        ansarray.add("DOGFIGHT");
        ansarray.add("FLATLINE");
        ansarray.add("BRAINWAVE");

        ansarray.add("HEADACHE");
        ansarray.add("FIRECRACKER");
        ansarray.add("HOMEBREW");
        ansarray.add("DEERSKIN");

        ansarray.add("EYELINE");
        ansarray.add("DARTBOARD");
        ansarray.add("BIRDBRAIN");
        ansarray.add("CARTOON");

        ansarray.add("CAKEWALK");
        ansarray.add("BATTLESHIP");
        ansarray.add("ENDGAME");
        ansarray.add("DUMBBELL");

        ansarray.add("CARBONATE");
        ansarray.add("HEARTACHE");
        ansarray.add("FREEZEFRAME");
        ansarray.add("BAROQUE");

        ansarray.add("FIREARM");
        ansarray.add("FOODSTUFF");
        ansarray.add("CANCEL");
        ansarray.add("COWBOY");

        ansarray.add("CABINET");
        ansarray.add("CARSICK");
        ansarray.add("CANDLESTICK");
        ansarray.add("BREAKTHROUGH");

        ansarray.add("BARBELL");
        ansarray.add("HOMESCHOOL");
        ansarray.add("EGGPLANT");
        ansarray.add("DOORWAY");

        ansarray.add("BANKNOTE");
        ansarray.add("FLOWCHART");
        ansarray.add("CAREFUL");
        ansarray.add("FEEDBAG");

        ansarray.add("BATHHOUSE");
        ansarray.add("HOMESICK");
        ansarray.add("AIRPORT");
        ansarray.add("EARPLUG");

        ansarray.add("BARNYARD");
        ansarray.add("CARTHORSE");
        ansarray.add("FIREWALL");
        ansarray.add("HOMEWORK");

        ansarray.add("GUIDELINE");
        ansarray.add("BEDBUG");
        ansarray.add("HOMEBOAT");
        ansarray.add("DAMNATION");

        ansarray.add("CANDLELIGHT");
        ansarray.add("FEEDBACK");
        ansarray.add("CASHBOX");
        ansarray.add("BUTTERMILK");

        ansarray.add("CARJACK");
        ansarray.add("FOOTPATH");
        ansarray.add("BOXCAR");
        ansarray.add("FIREBALL");

        ansarray.add("DELIGHT");
        ansarray.add("EARACHE");
        ansarray.add("ARTWORK");
        ansarray.add("BEDPAN");

        ansarray.add("CANCAN");
        ansarray.add("FREELANCE");
        ansarray.add("CARDBOARD");
        ansarray.add("BUTTERCUP");

        ansarray.add("CARPORT");
        ansarray.add("COASTLINE");
        ansarray.add("FIREWORK");
        ansarray.add("COWHIDE");

        ansarray.add("BELLHOP");
        ansarray.add("FIREMAN");
        ansarray.add("HEADQUARTER");
        ansarray.add("CANDIDATE");

        // The last and longest entry, at index 132 after a first call.
        ansarray.add("BUTTERFINGERS");

        // Returns the field itself, so changes the caller makes show up in ansarray.
        return ansarray;
    }
    /**
     * Gives 50 points per level for levels 1 to 12; for example, level 7 yields 350 and level 12
     * yields 600.
     */
    public static int getPointAccordingTOLevel(int levelNo){
        // Stays 0 for any level outside 1 to 12, such as 0, 13 or a negative number, because no
        // case matches and there is no default.
        int points = 0;
        switch (levelNo){
            case 1: points = 50;
                break;
            case 2: points = 100;
                break;
            case 3: points = 150;
                break;
            case 4: points = 200;
                break;
            case 5: points = 250;
                break;
            case 6: points = 300;
                break;
            case 7: points = 350;
                break;
            case 8: points = 400;
                break;
            case 9: points = 450;
                break;
            case 10: points = 500;
                break;
            case 11: points = 550;
                break;
            case 12: points = 600;
                break;
        }
        return points;
    }
}
