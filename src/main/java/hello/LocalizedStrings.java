/*
 * Holds one process-wide table that maps fixed ASCII keys to display text, most of it Russian, and
 * answers lookups against it. loadLabels fills the table through a run of put calls, and getLabel
 * reads from it, returning the text "BAD_LABEL" for any key that is absent. Both methods share the
 * single static Hashtable, so loadLabels must run before the first getLabel whose result matters;
 * until then every lookup returns "BAD_LABEL". A few entries hold numeric or hex text instead of
 * prose, and the table keeps them as plain strings without parsing them.
 */
package hello;

import java.util.Hashtable;

/**
 * Static class for building final string table at runtime.
 */
public final class LocalizedStrings
{

  /**
   * Both static methods share this table, and it is private, so the only writes are the put calls
   * in loadLabels. Every key and value is therefore a String, which means the cast in getLabel
   * cannot fail. Hashtable synchronizes each get and put on its own but not the whole loading run,
   * so a reader running while loadLabels is partway through can find some keys present and others
   * still missing.
   */
  private static Hashtable labels = new Hashtable();

  /**
   * Returns the text stored under _label, or "BAD_LABEL" when that key was never loaded. For
   * example, after loadLabels, getLabel("YES") gives "Да", while getLabel("yes") gives
   * "BAD_LABEL", because keys must match exactly, including case. A null argument does not turn
   * into "BAD_LABEL": Hashtable.get throws NullPointerException for a null key.
   */
  public final static String getLabel(String _label)
  {
    String l;
    // A single lookup both fetches the value and tests it. Hashtable never stores null values, so
    // a null result can only mean the key is absent.
    if ((l = (String) labels.get(_label)) == null)
      l = "BAD_LABEL";
    // "BAD_LABEL" comes back as ordinary text, so a missing key shows up as that word wherever the
    // result is used, and nothing throws.
    return l;
  }

  /**
   * Fills the shared table with every label. Each put replaces any earlier value under the same
   * key, so calling this method again leaves the table as it was and adds no duplicates. Nothing
   * is ever removed from the table.
   */
  public final static void loadLabels()
  {
    // The MAIN_MENU_ group holds short captions. The casts to String here and below are redundant,
    // because the literals already have that type.
    labels.put((String) "MAIN_MENU_PLAY",(String) "Новая игра");
    labels.put((String) "MAIN_MENU_CONTINUE",(String) "Продолжить");
    labels.put((String) "MAIN_MENU_BEST_RESULTS",(String) "Рекорды");
    labels.put((String) "MAIN_MENU_OPTIONS",(String) "Настройки");
    labels.put((String) "MAIN_MENU_HELP",(String) "Помощь");
    labels.put((String) "MAIN_MENU_CREDITS",(String) "Авторы");
    labels.put((String) "MAIN_MENU_QUIT",(String) "Конец");
    labels.put((String) "MAIN_MENU_REPLAYS",(String) "Повторы");
    // The credits text is one long string in which "+" and "---" appear as markers inside the
    // text. This class stores them verbatim and does not interpret them.
    labels.put((String) "AUTHORS",(String) " --- +Russian translated by Alex Sample alex.sample@mail.example+ --- +Copyrights (c) 2008+Northwind Software+www.northwind.example+ --- +sales@northwind.example+ --- +");
    // The help text uses the same "+" and "---" markers inside a single literal. A Java string
    // constant must fit in 65535 bytes of modified UTF-8, where each Cyrillic letter takes two
    // bytes, so enlarging this entry a great deal could stop the class from compiling.
    labels.put((String) "HELP",(String) "Добро пожаловать на игру Прыжки с трамплина 3D! Мы желаем вам приятного времяпровождения! + +Ниже вы найдете инструкции о том как играть и как стать чемпионом лыжных прыжков + + В начале нужно выбрать игру. Существуют пять типов игр - местный конкурс, Кубок Мира, тренировка, состязания и Bluetooth-игра +---+ + +В местном конкурсе играет один или более игроков (макс. 8), вы выбираете локацию где будете соревноваться с соперниками, которых контролирует компьютер. + + Конкурс состоит из трех серий - квалификация, первая серия и вторая серия Кубка Мира +---+ + + В Кубке Мире участвует один или более игроков (не более 8) и играют все матчи Кубка мира в определенный сезон. + + После этого, соперники могут консолидировать свои позиции в общей классификации обзора Кубка Мира. + + Эти соревнования аналогичны тем, которые сыграли в местном конкурсе, но там вы не участвуете в отборочномв туре и играете только одну 15-ю общей классификации . +---+ + +В тренировке мозино попрактиковаться в обучении технологии полета в отделенных локациях на практике. + + После 5 прыжков будет окно со статистикой ваших индивидуальных прыжков. + + +---+ Состязания похожи на правила местного конкурса, но без участия компьютера контролируе щего прыгуна. + +Блуетоотh +---+ Две игры могут быть использованы совместно в отдельных мобильных телефонов через Блуетоотh для воспроизведения. + Один из игроков выбирать роль сервера и ждет пока другой игрок подключится в игру. + Теперь сервер выбирает локацию на которой должно происходить соревнование и игра начинается. + + Игроки делают прыжки в своих мобильных телефонах и геймплей управляется сервером. + + Приостановление и возобновление игры + --- + В игре могут быть воспроизведены в любой момент может быть прервано, а затем продолжена. + + для игры на паузу, нажмите кнопку, чтобы выйти и подтвердить свой выбор, то игра в памяти телефона статус сохранен. + + Прерванный игра может выполнить функцию в главном меню игра продолжается. Цтрл + + +---+Чтобы начать, нажмите кнопку Пуск, кнопки джойстика или ключевые 5 + Если перемычка на траектории движется, нужно иметь свою позицию, в соответствии с вспомогательной стрелки в верхней части экрана, чтобы регулировать. + + Правильное положение с помощью джойстика (вверх, вниз) или с ключами 2 утра до 8 утра реализованы. + Прямо на глазах таблицу нужно отказов Откл. Это можно сделать, используя джойстик или кнопку 5. + + Для дальних, чтобы выиграть, вы имеете склонность перемычку в полете. + Это делается с помощью джойстика или клавиш 4, 6 + В нижней части экрана отображается указатель, текущий и оптимальное склона из Прыгуна шоу. + Оптимально, когда стрелка указателя в зеленой зоне ползунок есть. + + Для того, чтобы земля, вы должны вернуть ключ 5 или джойстик. + + Для использования в телемарк Скачек на землю, основные 5 или джойстикам дважды нажата. + + камера отбора +---+Игра позволяет выбора камер, из которых игровом мире можно наблюдать. + Камер являются ключами 7 утра до 9 вечера выбрана. Используйте эти кнопки для выбора основной камеры. + + В некоторых ситуациях (например, до начала или во время презентации результатов) превратили игру на запрограммирован камерами вокруг, лучшие показать, что это игра на сцене происходит. + + + Наилучшие результаты --- + учет индивидуальных прыжков можете выбрать опцию в окне записи ваших записей, а затем после выбора одного холма рассматривать. + + Ваши лучшие результаты вы можете на Глобальном сервер, после выбора варианта синхронизации в меню запись для публикации. + + мир может быть уменьшена, выбрав опцию в окне мировых рекордов, а затем на экране одного холма проверяется. + +конфигурации +---+ играть в соответствии с Вашими пожеланиями по настройке, выберите Функции в главном меню. Вы можете здесь музыку или звуковые эффекты во время игры или отключить. + + Кроме того, возможно, качество графики, размер и в режиме окна (легкий или нормальный) на выбор. + + В простом режиме Прыгуна прыгает на стол и переход земли по Скачек автоматически. + + для работы с игрой в ограниченной памятью, чтобы мобильный телефон, вы можете выбрать Низкий графикой меню. В этом режиме изменения холма декорации, а не просто перемычку костюм доступен. +---+ + + Комментарии в игре просто не будут отчеты. + +Чем лучше качество графики, тем меньше жидкости анимацию, которая может повлиять на результаты. + +");
    labels.put((String)"SPLASH_WAIT",(String)"Пожалуйста, подождите");
    labels.put((String) "RESULTS_WAIT",(String) "Пожалуйста, подождите. Игра серии.");
    labels.put((String) "ARCADE_SKIP",(String) "Нажмите вниз для спуска");
    // Some values end in a space or in a colon and a space, as this one and
    // EDIT_PLAYERS_NUM_PLAYERS do. That trailing space is part of the stored text, so anything
    // concatenated after the value is already separated from it.
    labels.put((String) "EDIT_PLAYERS_DEFAULT_PLAYER",(String) "Игрок ");
    labels.put((String) "EDIT_PLAYERS_NUM_PLAYERS",(String) "Количество игроков: ");
    labels.put((String) "EDIT_PLAYERS_BACK",(String) "Назад");
    labels.put((String) "EDIT_PLAYERS_START_GAME",(String) "Старт");
    labels.put((String) "EDIT_PLAYERS_EDIT_HEADER",(String) "Нецензурные названия");
    // Each HILL_ID_ key maps to a place name. The keys stay distinct even where the displayed
    // names repeat.
    labels.put((String) "HILL_ID_KUUSAMO",(String) "Куусамо");
    labels.put((String) "HILL_ID_TRONDHEIM",(String) "Тронхейм");
    labels.put((String) "HILL_ID_PRAGELATO",(String) "Прагелато");
    labels.put((String) "HILL_ID_ENGELBERG",(String) "Энгельберг");
    labels.put((String) "HILL_ID_OBERSTDORF",(String) "Оберстдорф");
    labels.put((String) "HILL_ID_GAPA",(String) "Га-Па");
    labels.put((String) "HILL_ID_INNSBRUCK",(String) "Инсбрук");
    labels.put((String) "HILL_ID_BISCHOFSHOFEN",(String) "Бишофсхофен");
    labels.put((String) "HILL_ID_BAD_MITTERNDORF",(String) "Митерндорф");
    labels.put((String) "HILL_ID_ZAKOPANE",(String) "Закопане");
    labels.put((String) "HILL_ID_VANCOUVER",(String) "Ванкувер");
    labels.put((String) "HILL_ID_SAPPORO",(String) "Саппоро");
    labels.put((String) "HILL_ID_WILLINGEN",(String) "Вилинген");
    labels.put((String) "HILL_ID_KLINGENTHAL",(String) "Клингенталь");
    // HILL_ID_OBERSTDORF2 stores exactly the same text as HILL_ID_OBERSTDORF, so the two cannot be
    // told apart by the value they display.
    labels.put((String) "HILL_ID_OBERSTDORF2",(String) "Оберстдорф");
    labels.put((String) "HILL_ID_LAHTI",(String) "Лахти");
    labels.put((String) "HILL_ID_KUOPIO",(String) "Куопио");
    labels.put((String) "HILL_ID_LILLEHAMMER",(String) "Лилехаммер");
    labels.put((String) "HILL_ID_VIKERSUND",(String) "Викерсунд");
    labels.put((String) "HILL_ID_PLANICA",(String) "Планика");
    // HILL_SIZE starts with a space, so concatenating a number in front of it gives text such as
    // "120 K".
    labels.put((String) "HILL_SIZE",(String) " K");
    labels.put((String) "HILL_RECORD",(String) "Запись спуска!");
    labels.put((String) "GAME_TYPE_COMPETITION",(String) "Местная");
    labels.put((String) "GAME_TYPE_CHAMPIONSHIPS",(String) "Кубок Мира");
    labels.put((String) "GAME_TYPE_TRAINING",(String) "Тренировка");
    labels.put((String) "GAME_TYPE_ARCADE",(String) "Состязание");
    labels.put((String) "GAME_TYPE_BLUETOOTH",(String) "Bluetooth-игра");
    labels.put((String) "BLUETOOTH_MODE_CLIENT",(String) "Создать игру");
    labels.put((String) "BLUETOOTH_MODE_SERVER",(String) "Принять участие в игре");
    labels.put((String) "BLUETOOTH_JOINING_GAME",(String) "Ожидание сервера...");
    labels.put((String) "BLUETOOTH_NO_CLIENTS",(String) "Не найдено");
    labels.put((String) "BLUETOOTH_SEARCHING_CLIENTS",(String) "Поиск игроков...");
    labels.put((String) "BLUETOOTH_UNAVAILABLE",(String) "Ошибка соединения!");
    labels.put((String) "BLUETOOTH_UNAVAILABLE_SERVER",(String) "Ошибка при подключении");
    // This is another prefix whose trailing space separates it from any text appended after it.
    labels.put((String) "BLUETOOTH_NO_PLAYERS_READY",(String) "Число активных игроков: ");
    labels.put((String) "BT_IS_ON",(String) "Включите Bluetooth!");
    labels.put((String) "YES",(String) "Да");
    labels.put((String) "NO",(String) "Нет");
    labels.put((String) "ACCEPT",(String) "Подтвердить");
    labels.put((String) "CANCEL",(String) "Обратно");
    labels.put((String) "BACK",(String) "Назад");
    labels.put((String) "SOFT_BUTTON_BACK",(String) "Назад");
    labels.put((String) "SOFT_BUTTON_SELECT",(String) "Выбор");
    labels.put((String) "SOFT_BUTTON_EXIT",(String) "Выход");
    labels.put((String) "SOFT_BUTTON_NEXT",(String) "Дальше");
    labels.put((String) "SOFT_BUTTON_START",(String) "Старт");
    labels.put((String) "SOFT_BUTTON_NEXTSERIE",(String) "Пропустить компьютер");
    labels.put((String) "SOFT_BUTTON_REPEAT",(String) "Повторы");
    labels.put((String) "RESULTS_DISTANCE",(String) "Раст.");
    labels.put((String) "RESULTS_POINTS",(String) "Очки");
    labels.put((String) "RESULTS_POINTS_SHORT",(String) "очк.");
    // SCREEN_POS_X stores digits as text, and getLabel returns them unparsed. A caller that needs
    // a number must convert it; for example, Integer.parseInt("130") gives 130.
    labels.put((String) "SCREEN_POS_X",(String) "130");
    // These five keys share one hex-formatted string. It is stored as text, and getLabel returns
    // it unchanged with its "0x" prefix, which Integer.parseInt rejects with NumberFormatException
    // unless the prefix is removed first.
    labels.put((String) "DEFAULT_COLOR", (String) "0x00ff4080");
    labels.put((String) "PLAY_MUSIC", (String) "0x00ff4080");
    labels.put((String) "PLAY_SOUNDS", (String) "0x00ff4080");
    labels.put((String) "DRAW_TEXTURES", (String) "0x00ff4080");
    labels.put((String) "DRAW_CEILINGS", (String) "0x00ff4080");
    // The SCOMP_RESULTS_ keys are numbered 0 to 2. A key built as "SCOMP_RESULTS_" + 1 therefore
    // resolves, while one built from any index outside 0 to 2 returns "BAD_LABEL".
    labels.put((String) "SCOMP_RESULTS_0",(String) "Квалификационные результаты");
    labels.put((String) "SCOMP_RESULTS_1",(String) "Результаты 1-ой серии");
    labels.put((String) "SCOMP_RESULTS_2",(String) "Результаты 2-ой серии");
    labels.put((String) "TRAINING_RESULTS",(String) "Ваши результаты");
    labels.put((String) "CHAMP_RESULTS",(String) "Общий рейтинг");
    // Each _SHORT key shares its stem with a longer heading above it, so adding "_SHORT" to one of
    // those loaded keys selects the abbreviated text. Other stems with "_SHORT" added return
    // "BAD_LABEL".
    labels.put((String) "SCOMP_RESULTS_0_SHORT",(String) "Квалификация");
    labels.put((String) "SCOMP_RESULTS_1_SHORT",(String) "1. Серия");
    labels.put((String) "SCOMP_RESULTS_2_SHORT",(String) "2. Серия");
    labels.put((String) "TRAINING_RESULTS_SHORT",(String) "Результаты");
    labels.put((String) "CHAMP_RESULTS_SHORT",(String) "WC-Очки");
    labels.put((String) "BEST_RESULTS_NOT_SET",(String) "Не установлено");
    // BEST_RESULT further down stores the same text as this key, but under a separate key, so
    // changing one leaves the other as it is.
    labels.put((String) "BEST_RESULTS_HOLDER",(String) "Рекордсмен: ");
    labels.put((String) "BEST_RESULTS_HILL",(String) "Локация: ");
    labels.put((String) "BEST_RESULTS_HILL_SIZE",(String) "K-Пункт: ");
    labels.put((String) "BEST_RESULTS_DISTANCE",(String) "Длинна: ");
    labels.put((String) "BEST_RESULT",(String) "Рекордсмен: ");
    labels.put((String) "RECORDS_LOCAL",(String) "Местные");
    labels.put((String) "RECORDS_WORLDWIDE",(String) "Всемирные");
    labels.put((String) "RECORDS_SYNCHRONIZE",(String) "Синхронизация");
    labels.put((String) "RECORDS_SYNCHRONIZING",(String) "Синхронизация");
    labels.put((String) "RECORDS_SYNCHRONIZED",(String) "Готово!");
    labels.put((String) "RECORDS_SYNCHRONIZATION_FAILED",(String) "Ошибка!");
    labels.put((String) "RECORDS_CONFIGURE",(String) "Предпочтения");
    labels.put((String) "NETCONFIG_HEADER",(String) "Интернет-настройки");
    labels.put((String) "NETCONFIG_URL",(String) "URL-Адрес");
    labels.put((String) "NETCONFIG_USERNAME",(String) "Войти");
    labels.put((String) "NETCONFIG_PSWD",(String) "Пароль");
    labels.put((String) "NETCONFIG_CODE",(String) "Защитный код");
    labels.put((String) "RECORDS_LOADING",(String) "Данные...");
    labels.put((String) "RECORDS_LOADING_FAILED",(String) "Ошибка соединения!");
    labels.put((String) "WEATHER_PREC",(String) "Тип осадков: ");
    labels.put((String) "WEATHER_TEMP",(String) "Температура: ");
    labels.put((String) "WEATHER_SNOW",(String) "Снег");
    labels.put((String) "QUALIFICATIONS",(String) "Квалификация");
    labels.put((String) "SERIE",(String) "Серия");
    labels.put((String) "ABORT_GAME_HEADER",(String) "Игра остановлена ....");
    labels.put((String) "ABORT_GAME_TEXT",(String) "Вы хотите вернуться в меню игры?");
    // Settings come in pairs of _ON and _OFF keys, and each value already holds the whole
    // name-and-state text. The wording shown therefore depends only on which key of a pair is
    // looked up.
    labels.put((String) "OPTIONS_SOUND_ON",(String) "Звук: нет");
    labels.put((String) "OPTIONS_SOUND_OFF",(String) "Звук: да");
    labels.put((String) "OPTIONS_MUSIC_ON",(String) "Музыка: нет");
    labels.put((String) "OPTIONS_MUSIC_OFF",(String) "Музыка: да");
    // EASY_MODE, TREES, BUILDINGS, SNOW and MIN_GRAPHICS follow the same pairing, so a new setting
    // needs both of its keys added here, or the missing one returns "BAD_LABEL".
    labels.put((String) "EASY_MODE_ON",(String) "Сложность: просто");
    labels.put((String) "EASY_MODE_OFF",(String) "Сложность: нормально");
    labels.put((String) "TREES_ON",(String) "Деревья: нет");
    labels.put((String) "TREES_OFF",(String) "Деревья: да");
    labels.put((String) "BUILDINGS_ON",(String) "Здания: нет");
    labels.put((String) "BUILDINGS_OFF",(String) "Здания: да");
    labels.put((String) "SNOW_ON",(String) "Осадки: нет");
    labels.put((String) "SNOW_OFF",(String) "Осадки: да");
    labels.put((String) "MIN_GRAPHICS_ON",(String) "Графика: легкая");
    labels.put((String) "MIN_GRAPHICS_OFF",(String) "Графика: нормальная");
    labels.put((String) "TRAINEE_NAME",(String) "Ученик");
    // Each COUNTRY_SHORT_ key ends in its own suffix, and the three-letter value does not always
    // match that suffix. For example, NIE maps to "GER" and WLO maps to "ITA", so lookups have to
    // use the key suffix and not the code that is displayed.
    labels.put((String) "COUNTRY_SHORT_POL",(String) "POL");
    labels.put((String) "COUNTRY_SHORT_NOR",(String) "NOR");
    labels.put((String) "COUNTRY_SHORT_AUS",(String) "AUT");
    labels.put((String) "COUNTRY_SHORT_SUI",(String) "SUI");
    labels.put((String) "COUNTRY_SHORT_NIE",(String) "GER");
    labels.put((String) "COUNTRY_SHORT_FIN",(String) "FIN");
    labels.put((String) "COUNTRY_SHORT_ROS",(String) "ROS");
    labels.put((String) "COUNTRY_SHORT_CZE",(String) "CZE");
    labels.put((String) "COUNTRY_SHORT_SLO",(String) "SLO");
    labels.put((String) "COUNTRY_SHORT_JAP",(String) "JPN");
    labels.put((String) "COUNTRY_SHORT_WLO",(String) "ITA");
    labels.put((String) "COUNTRY_SHORT_SZW",(String) "SWE");
    labels.put((String) "COUNTRY_SHORT_KAZ",(String) "KAZ");
    labels.put((String) "COUNTRY_SHORT_FRA",(String) "FRA");
    labels.put((String) "COUNTRY_SHORT_KOR",(String) "KOR");
    labels.put((String) "COUNTRY_SHORT_BIA",(String) "BLR");
    labels.put((String) "COUNTRY_SHORT_KAN",(String) "CAN");
    // This is the last put in the method, so any key not listed above always resolves to
    // "BAD_LABEL", even after loading.
    labels.put((String) "COUNTRY_SHORT_EST",(String) "EST");
  }

}
