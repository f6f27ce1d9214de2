package ru.pellaria.base

/**
 * Distinct codes tell permission and scan results apart.
 */
const val SMS_PERMISSION_REQUEST_CODE = 1001
const val CAMERA_SCAN_REQUEST_CODE = 1199

// экран истории тренировок
const val WEEK = 0
const val MONTH = 1
const val THREE_MONTH = 2
const val HANDSET = 3

// экран старта тренировки
const val ACTION_NEW_TRAINING = 0                  // кнопка "создать тренировку"
const val ACTION_START_NEW_TRAINING = 1           // кнопка "продолжить тренировку"

// добавление в историю тренировок
const val ACTION_ADD_PAST_TRAINING = 0   // добавить прошлую тренировку
const val ACTION_USE_TRAINING = 1        // использовать тренировку

/**
 * Values 0 to 3 repeat across groups, so compare an action only against its own group.
 */
const val ACTION_EDIT = 0                // редактировать тренировку
const val ACTION_REPEAT = 1              // повторить тренировку
const val ACTION_SAVE = 2                // сохранить тренировку
const val ACTION_DELETE = 3              // удалить тренировку

const val ITEM_MENU_RECEIVE_DOC_ON_EMAIL = 0
const val ITEM_MENU_SAVE_DOC = 1
