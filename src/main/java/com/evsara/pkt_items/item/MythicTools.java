/*
 * Defines a fixed set of tool specs, each holding a display name, lore lines and a list of
 * enchantment keys with levels, and ties them to item instances so that stacks of those items can
 * be given their enchantments. A Spec supplies item settings that carry the parsed name and lore
 * when the item is built. bind() then records which Spec belongs to which item in a shared map.
 * stack() and ensureEnchanted() both look the item up in that map and, given a registry lookup,
 * write the enchantment component through applyEnchants. bind() must run for an item before either
 * of those calls has any effect on its stacks.
 */
package com.evsara.pkt_items.item;

import com.evsara.pkt_items.util.LegacyText;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9290;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class MythicTools {
    /**
     * Static holder only; the private constructor keeps it from being instantiated.
     */
    private MythicTools() {}

    /**
     * One enchantment entry: a registry key plus the level that applyEnchants passes through
     * unchanged. No range check is made anywhere in this class, so level 10 on RAY_SHOVEL is
     * written as 10.
     */
    public record Ench(class_5321<class_1887> key, int level) {}

    /**
     * Immutable description of one tool, built only through spec() because the constructor is
     * private.
     */
    public static final class Spec {
        private final String name;
        private final List<String> lore;
        private final List<Ench> enchants;
        private Spec(String name, List<String> lore, List<Ench> enchants) {
            this.name = name; this.lore = lore; this.enchants = enchants;
        }
        /**
         * Builds a fresh settings object on every call. It parses the name and each lore line
         * through LegacyText.parse and stores them under field_50239 and field_49632. The
         * enchantments are not part of these settings and are only written onto stacks later.
         */
        public class_1792.class_1793 settings() {
            // Presized to the lore count. Blank strings still each produce an entry, which keeps
            // the empty spacer lines in the lore.
            List<class_2561> loreLines = new ArrayList<>(lore.size());
            for (String line : lore) loreLines.add(LegacyText.parse(line));
            return new class_1792.class_1793()
                    .method_57349(class_9334.field_50239, LegacyText.parse(name))
                    .method_57349(class_9334.field_49632, new class_9290(loreLines));
        }
        /**
         * Package-private accessor that stack() and ensureEnchanted() use to decide whether
         * anything needs applying.
         */
        List<Ench> enchants() { return enchants; }
    }

    /**
     * List.of copies the varargs into an unmodifiable list and throws NullPointerException on a
     * null entry, so a Spec's enchantments cannot change after construction. Zero enchantments
     * give an empty list, which stack() and ensureEnchanted() treat as nothing to apply.
     */
    private static Spec spec(String name, List<String> lore, Ench... enchants) {
        return new Spec(name, lore, List.of(enchants));
    }

    /**
     * Short factory that keeps the constant definitions below compact.
     */
    private static Ench e(class_5321<class_1887> key, int level) {
        return new Ench(key, level);
    }

    /**
     * The lore text and the trailing e(...) entries are independent. Editing an enchantment line
     * in the lore does not change what is applied, and editing an entry does not change the lore.
     * Here five entries are applied in the order listed.
     */
    public static final Spec MEW_SWORD = spec("&#E8A0F7✦ &dLame de Mew &dMystique &#E8A0F7✦",
            List.of("",
                    "&#E8A0F7&l✦ Lame de Mew ✦",
                    "&7&oForgée dans les brumes de Cerulean City,",
                    "&7&ol'essence de &dMew &7&oimprègne cette lame.", "",
                    "&d⚔ &fType &8» &dPsychique / Arme Légendaire",
                    "&d🔮 &fN° Pokédex &8» &f#151",
                    "&d✦ &fRareté &8» &6&lLégendaire", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fTranchant &eV",
                    "  &a♾ &fSolidité &aIV",
                    "  &6◈ &fButin &6III",
                    "  &c❤ &fRéparation",
                    "  &d☄ &fFeu &dII", "",
                    "&7&o« Seul un esprit pur peut manier",
                    "&7&ola puissance de Mew. »", ""),
            e(class_1893.field_9118, 5), e(class_1893.field_9119, 4),
            e(class_1893.field_9110, 3), e(class_1893.field_9101, 1), e(class_1893.field_9124, 2));

    /**
     * Strings keep their & codes until settings() passes them to LegacyText.parse. Nothing here
     * interprets them.
     */
    public static final Spec MEW_SHOVEL = spec("&#E8A0F7✦ &dPelle de Mew &dMystique &#E8A0F7✦",
            List.of("",
                    "&#E8A0F7&l✦ Pelle de Mew ✦",
                    "&7&oFaçonnée dans les sables de Pallet Town,",
                    "&7&ol'âme de &dMew &7&otrace chaque sillon.", "",
                    "&d🌿 &fType &8» &dPsychique / Outil Légendaire",
                    "&d🔮 &fN° Pokédex &8» &f#151",
                    "&d✦ &fRareté &8» &6&lLégendaire", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eVII",
                    "  &a♾ &fSolidité &aIV",
                    "  &c❤ &fMending", "",
                    "&7&o« La terre s'ouvre devant",
                    "&7&ola douceur de Mew. »", ""),
            e(class_1893.field_9131, 7), e(class_1893.field_9119, 4),
            e(class_1893.field_9101, 1));

    public static final Spec MEW_PICKAXE = spec("&#E8A0F7✦ &dPioche de Mew &dMystique &#E8A0F7✦",
            List.of("",
                    "&#E8A0F7&l✦ Pioche de Mew ✦",
                    "&7&oTaillée dans les cristaux de Mt. Moon,",
                    "&7&ol'énergie de &dMew &7&oguide chaque coup.", "",
                    "&d⛏ &fType &8» &dPsychique / Outil Légendaire",
                    "&d🔮 &fN° Pokédex &8» &f#151",
                    "&d✦ &fRareté &8» &6&lLégendaire", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eVII",
                    "  &a♾ &fSolidité &aIV",
                    "  &6◈ &fFortune &6III",
                    "  &c❤ &fMending", "",
                    "&7&o« Les pierres s'inclinent devant",
                    "&7&ola volonté de Mew. »", ""),
            e(class_1893.field_9131, 7), e(class_1893.field_9119, 4),
            e(class_1893.field_9130, 3), e(class_1893.field_9101, 1));

    /**
     * Three entries and no field_9131 key, unlike the other Mew tool specs except the sword.
     */
    public static final Spec MEW_HOZ = spec("&#E8A0F7✦ &dHoue de Mew &dMystique &#E8A0F7✦",
            List.of("",
                    "&#E8A0F7&l✦ Houe de Mew ✦",
                    "&7&oBénie par les prairies de Cerulean City,",
                    "&7&ol'esprit de &dMew &7&onourrit chaque graine.", "",
                    "&d🌾 &fType &8» &dPsychique / Outil Légendaire",
                    "&d🔮 &fN° Pokédex &8» &f#151",
                    "&d✦ &fRareté &8» &6&lLégendaire", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &a♾ &fSolidité &aIV",
                    "  &6◈ &fFortune &6IV",
                    "  &c❤ &fMending", "",
                    "&7&o« La nature obéit à la volonté",
                    "&7&ode Mew. »", ""),
            e(class_1893.field_9119, 4),
            e(class_1893.field_9130, 4), e(class_1893.field_9101, 1));

    public static final Spec MEW_HAMMER = spec("&#E8A0F7✦ &dMarteau de Mew &dMystique &#E8A0F7✦",
            List.of("",
                    "&#E8A0F7&l✦ Marteau de Mew ✦",
                    "&7&oForgé dans les brumes de Cerulean City,",
                    "&7&ol'essence de &dMew &7&oimprègne cet outil.", "",
                    "&d⚒ &fType &8» &dPsychique / Outil Légendaire",
                    "&d🔮 &fN° Pokédex &8» &f#151",
                    "&d✦ &fRareté &8» &6&lLégendaire", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eV",
                    "  &a♾ &fSolidité &aIV",
                    "  &c❤ &fMending", "",
                    "&7&o« Seul un esprit pur peut manier",
                    "&7&ola puissance de Mew. »", ""),
            e(class_1893.field_9119, 4),
            e(class_1893.field_9131, 5), e(class_1893.field_9101, 1));

    public static final Spec MEW_AXE = spec("&#E8A0F7✦ &dHache de Mew &dMystique &#E8A0F7✦",
            List.of("",
                    "&#E8A0F7&l✦ Hache de Mew ✦",
                    "&7&oSculptée dans les forêts de Viridian,",
                    "&7&ol'esprit de &dMew &7&ovit dans le bois.", "",
                    "&d🪓 &fType &8» &dPsychique / Outil Légendaire",
                    "&d🔮 &fN° Pokédex &8» &f#151",
                    "&d✦ &fRareté &8» &6&lLégendaire", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eVII",
                    "  &a♾ &fSolidité &aIV",
                    "  &6◈ &fFortune &6III",
                    "  &c❤ &fMending", "",
                    "&7&o« Les forêts s'inclinent devant",
                    "&7&ola grâce de Mew. »", ""),
            e(class_1893.field_9131, 7), e(class_1893.field_9119, 4),
            e(class_1893.field_9130, 3), e(class_1893.field_9101, 1));

    /**
     * Six entries, the longest list among these specs; applyEnchants adds them to one builder in
     * this order.
     */
    public static final Spec RAY_SWORD = spec("&#FFD700✦ &0Lame de &eRayquaza &0Shiny &#FFD700✦",
            List.of("",
                    "&#FFD700&l✦ Lame de Rayquaza Shiny ✦",
                    "&7&oForgée dans les vents de la Sky Pillar,",
                    "&7&ol'éclair doré de &eRayquaza &7&ofend les cieux.", "",
                    "&e⚔ &fType &8» &0Dragon &8/ &eVol &8/ Arme Céleste",
                    "&e🔮 &fN° Pokédex &8» &f#384",
                    "&e✦ &fRareté &8» &e&lMythique Shiny", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fTranchant &eVI",
                    "  &a♾ &fSolidité &aV",
                    "  &6◈ &fButin &6III",
                    "  &c❤ &fRéparation",
                    "  &d☄ &fFeu &dII",
                    "  &e⚡ &fRepousse &eII", "",
                    "&7&o« Le ciel tremble quand Rayquaza",
                    "&7&odescend des étoiles. »", ""),
            e(class_1893.field_9118, 6), e(class_1893.field_9119, 5),
            e(class_1893.field_9110, 3), e(class_1893.field_9101, 1),
            e(class_1893.field_9124, 2), e(class_1893.field_9121, 2));

    /**
     * The level of 10 on field_9131 reaches the builder as written, with no clamping along the
     * way.
     */
    public static final Spec RAY_SHOVEL = spec("&#FFD700✦ &#474747Pelle de &eRayquaza &#474747Shiny &#FFD700✦",
            List.of("",
                    "&#FFD700&l✦ Pelle de Rayquaza Shiny ✦",
                    "&7&oForgée dans les tempêtes de la stratosphère,",
                    "&7&ol'or de &eRayquaza &7&ocreuse les abysses.", "",
                    "&e🌿 &fType &8» &#474747Dragon &8/ &eVol &8/ Outil Céleste",
                    "&e🔮 &fN° Pokédex &8» &f#384",
                    "&e✦ &fRareté &8» &e&lMythique Shiny", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eX",
                    "  &a♾ &fSolidité &aV",
                    "  &c❤ &fMending", "",
                    "&7&o« La terre s'ouvre devant la puissance",
                    "&7&odu Maître du Ciel. »", ""),
            e(class_1893.field_9131, 10), e(class_1893.field_9119, 5),
            e(class_1893.field_9101, 1));

    public static final Spec RAY_PICKAXE = spec("&#FFD700✦ &#474747Pioche de &eRayquaza &#474747Shiny &#FFD700✦",
            List.of("",
                    "&#FFD700&l✦ Pioche de Rayquaza Shiny ✦",
                    "&7&oAffûtée par les vents glaciaux de la stratosphère,",
                    "&7&ol'or de &eRayquaza &7&obrille sur chaque dent.", "",
                    "&e⛏ &fType &8» &#474747Dragon &8/ &eVol &8/ Outil Céleste",
                    "&e🔮 &fN° Pokédex &8» &f#384",
                    "&e✦ &fRareté &8» &e&lMythique Shiny", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eIX",
                    "  &a♾ &fSolidité &aV",
                    "  &6◈ &fFortune &6IV",
                    "  &c❤ &fMending", "",
                    "&7&o« Aucune roche ne résiste à la",
                    "&7&ovolonté du Maître du Ciel. »", ""),
            e(class_1893.field_9131, 9), e(class_1893.field_9119, 5),
            e(class_1893.field_9130, 4), e(class_1893.field_9101, 1));

    /**
     * The Récolte line is lore text only; nothing in this class acts on it.
     */
    public static final Spec RAY_HOZ = spec("&#FFD700✦ &#474747Houe de &eRayquaza &#474747Shiny &#FFD700✦",
            List.of("",
                    "&#FFD700&l✦ Houe de Rayquaza Shiny ✦",
                    "&7&oBénie par les vents dorés de la Sky Pillar,",
                    "&7&ol'énergie de &eRayquaza &7&onourrit les champs.", "",
                    "&e🌾 &fType &8» &#474747Dragon &8/ &eVol &8/ Outil Céleste",
                    "&e🔮 &fN° Pokédex &8» &f#384",
                    "&e✦ &fRareté &8» &e&lMythique Shiny", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &a♾ &fSolidité &aV",
                    "  &6◈ &fFortune &6IV",
                    "  &c❤ &fMending", "",
                    "&e🌱 &fRécolte &8» &eCasse et replante", "",
                    "&7&o« La nature s'incline devant le souffle",
                    "&7&odu Maître du Ciel. »", ""),
            e(class_1893.field_9119, 5), e(class_1893.field_9130, 4),
            e(class_1893.field_9101, 1));

    /**
     * Likewise, the 3x3x1 line is only displayed text; the entries below carry no such behaviour.
     */
    public static final Spec RAY_HAMMER = spec("&#FFD700✦ &#474747Marteau de &eRayquaza &#474747Shiny &#FFD700✦",
            List.of("",
                    "&#FFD700&l✦ Marteau de Rayquaza Shiny ✦",
                    "&7&oForgé dans les tempêtes de la stratosphère,",
                    "&7&ol'or de &eRayquaza &7&océcrase les montagnes.", "",
                    "&e⚒ &fType &8» &#474747Dragon &8/ &eVol &8/ Outil Céleste",
                    "&e🔮 &fN° Pokédex &8» &f#384",
                    "&e✦ &fRareté &8» &e&lMythique Shiny", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eVII",
                    "  &a♾ &fSolidité &aV",
                    "  &c❤ &fMending", "",
                    "&e⚒ &fMine &8» &eCasse en 3x3x1", "",
                    "&7&o« Les montagnes s'effondrent devant",
                    "&7&ola puissance du Maître du Ciel. »", ""),
            e(class_1893.field_9131, 7), e(class_1893.field_9119, 5),
            e(class_1893.field_9101, 1));

    public static final Spec RAY_AXE = spec("&#FFD700✦ &#474747Hache de &eRayquaza &#474747Shiny &#FFD700✦",
            List.of("",
                    "&#FFD700&l✦ Hache de Rayquaza Shiny ✦",
                    "&7&oTrempée dans les nuages dorés de la Sky Pillar,",
                    "&7&ol'acier de &eRayquaza &7&obrûle les forêts.", "",
                    "&e🪓 &fType &8» &#474747Dragon &8/ &eVol &8/ Outil Céleste",
                    "&e🔮 &fN° Pokédex &8» &f#384",
                    "&e✦ &fRareté &8» &e&lMythique Shiny", "",
                    "&8⚙ Enchantements actifs &8:",
                    "  &b⚡ &fEfficacité &eVII",
                    "  &a♾ &fSolidité &aV",
                    "  &c❤ &fMending", "",
                    "&7&o« Les arbres tombent sous le souffle",
                    "&7&odu Maître du Ciel. »", ""),
            e(class_1893.field_9131, 7), e(class_1893.field_9119, 5),
            e(class_1893.field_9101, 1));

    /**
     * Keyed by object identity, not equals(), so a lookup succeeds only for the exact item
     * instance passed to bind(). Items that were never bound get no enchantments from stack() or
     * ensureEnchanted().
     */
    private static final Map<class_1792, Spec> BOUND = new IdentityHashMap<>();

    /**
     * Registers the Spec for an item. Binding the same instance twice keeps only the second Spec.
     */
    public static void bind(class_1792 item, Spec spec) {
        BOUND.put(item, spec);
    }

    /**
     * Creates a new stack of the item and writes the enchantments only when the item is bound, its
     * Spec lists at least one entry, and a lookup is given. With a null lookup the stack comes
     * back without them, and ensureEnchanted() can add them later.
     */
    public static class_1799 stack(class_1792 item, class_7225.class_7874 lookup) {
        class_1799 stack = new class_1799(item);
        Spec spec = BOUND.get(item);
        if (spec != null && !spec.enchants().isEmpty() && lookup != null) {
            applyEnchants(stack, spec, lookup);
        }
        return stack;
    }

    /**
     * Tops up an existing stack. It returns early for a stack where method_7960() is true, for a
     * null lookup, and for an unbound item or an empty enchantment list.
     */
    public static void ensureEnchanted(class_1799 stack, class_7225.class_7874 lookup) {
        if (stack.method_7960() || lookup == null) return;
        Spec spec = BOUND.get(stack.method_7909());
        if (spec == null || spec.enchants().isEmpty()) return;

        // applyEnchants replaces the whole component. This check therefore writes only when the
        // component is absent or method_57543() reports true, and leaves any other existing value
        // untouched.
        class_9304 current = stack.method_57824(class_9334.field_49633);
        if (current != null && !current.method_57543()) return;

        applyEnchants(stack, spec, lookup);
    }

    /**
     * Resolves each key through the field_41265 registry taken from the lookup, and adds it with
     * its level to a builder started from field_49385. The built value, after method_58449(false),
     * is stored on the stack under field_49633, replacing whatever was there.
     */
    private static void applyEnchants(class_1799 stack, Spec spec, class_7225.class_7874 lookup) {
        var registry = lookup.method_46762(class_7924.field_41265);
        class_9304.class_9305 builder = new class_9304.class_9305(
                class_9304.field_49385);
        for (Ench ench : spec.enchants()) {
            var entry = registry.method_46747(ench.key());
            builder.method_57550(entry, ench.level());
        }
        stack.method_57379(class_9334.field_49633,
                builder.method_57549().method_58449(false));
    }
}
