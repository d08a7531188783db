/*
 * Loads every plant from the assets file into memory once, when init runs, and serves the quiz
 * screens from that list: categories, question counts, random unasked questions and four-way
 * answer choices. It is a process-wide singleton, so init must run before getInstance returns
 * anything but null. After loading, the only state that changes is the set of asked ids. Both
 * prepare methods empty that set and nextPlant fills it, so a session never repeats a plant until
 * the next prepare call.
 */
package data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Random;

import model.CategoryItem;

/**
 * The quiz data from assets/plants.txt (id|category|food type|name|description), and the session
 * that remembers which plants a quiz has asked.
 */
public class GameManager {
    private static GameManager instance;

    private final ArrayList<Plant> plants = new ArrayList<>();
    /**
     * Maps each category to its food type in first-seen order; a later line for the same category
     * replaces the food type but keeps its place.
     */
    private final LinkedHashMap<String, Integer> foodTypes = new LinkedHashMap<>();
    private final HashSet<Integer> askedIds = new HashSet<>();
    private final Random random = new Random();

    private GameManager(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("plants.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#"))
                    continue;
                // The pipe is escaped because split takes a regex, where a bare | would match the
                // empty string between every character.
                String[] fields = line.split("\\|");
                // Every non-comment line needs five fields with a numeric id and food type; a
                // blank or short line throws here.
                plants.add(new Plant(Integer.parseInt(fields[0]), fields[1], fields[3], fields[4]));
                foodTypes.put(fields[1], Integer.parseInt(fields[2]));
            }
        } catch (IOException e) {
            // Rethrown unchecked, so a file that cannot be read makes init fail at once.
            throw new IllegalStateException("plants.txt cannot be read", e);
        }
    }

    /** Called by the start with the application context. */
    public static void init(Context context) {
        instance = new GameManager(context);
    }

    public static GameManager getInstance() {
        return instance;
    }

    /**
     * Builds new items on each call, so every item starts unselected.
     */
    public ArrayList<CategoryItem> getCategories() {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (String name : foodTypes.keySet())
            items.add(new CategoryItem(name));
        return items;
    }

    public ArrayList<CategoryItem> getCategoriesByFoodType(int foodType) {
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (String name : foodTypes.keySet())
            if (foodTypes.get(name) == foodType)
                items.add(new CategoryItem(name));
        return items;
    }

    public ArrayList<String> getAllCategoryNames() {
        return new ArrayList<>(foodTypes.keySet());
    }

    /**
     * Names match by equals, exactly and case-sensitively; an empty selection counts 0.
     */
    public int getQuestionCount(ArrayList selectedNames) {
        int count = 0;
        for (Plant plant : plants)
            if (selectedNames.contains(plant.category))
                count++;
        return count;
    }

    /** Begins a practice session: no plant has been asked yet. */
    public void prepareQuiz() {
        clearSession();
    }

    /** Begins a competition session, drawn from the same plants as practice. */
    public void prepareCompetitionQuiz() {
        clearSession();
    }

    public void clearSession() {
        askedIds.clear();
    }

    /** A plant of the selected categories that this session has not asked yet, or null. */
    public Plant nextPlant(ArrayList selectedNames) {
        ArrayList<Plant> left = new ArrayList<>();
        for (Plant plant : plants)
            if (selectedNames.contains(plant.category) && !askedIds.contains(plant.id))
                left.add(plant);
        if (left.isEmpty())
            return null;
        Plant plant = left.get(random.nextInt(left.size()));
        // Marking the plant before returning it keeps it out of every later draw until
        // clearSession.
        askedIds.add(plant.id);
        return plant;
    }

    /**
     * Four shuffled choices with the right one among them: names for question type 0, which shows
     * the description, and descriptions for type 1, which shows the name.
     */
    public ArrayList<String> getChoices(Plant plant, int quizType) {
        ArrayList<Plant> others = new ArrayList<>(plants);
        // Plant has no equals of its own, so remove drops exactly this object; the wrong choices
        // may come from any category.
        others.remove(plant);
        Collections.shuffle(others, random);
        ArrayList<String> choices = new ArrayList<>();
        choices.add(answer(plant, quizType));
        // Needs at least four plants in all, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++)
            choices.add(answer(others.get(i), quizType));
        Collections.shuffle(choices, random);
        return choices;
    }

    public static String answer(Plant plant, int quizType) {
        // Any type other than 0 gives the description.
        return quizType == 0 ? plant.name : plant.description;
    }

    /**
     * A linear search that returns null when no plant has the id.
     */
    public Plant getPlant(int id) {
        for (Plant plant : plants)
            if (plant.id == id)
                return plant;
        return null;
    }
}
