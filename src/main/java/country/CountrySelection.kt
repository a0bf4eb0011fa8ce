package country

/** Which of the bank form's two country fields the open country picker fills. */
enum class CountrySelection { FROM, TO }
