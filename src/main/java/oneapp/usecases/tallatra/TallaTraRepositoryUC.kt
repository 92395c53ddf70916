/*
 * Implements TallaTraUseCase with only the repository, declaring no members of its own.
 */
package oneapp.usecases.tallatra

import tallatra.TallaTraRepository2
import bratenia.TallaTraUseCase

class TallaTraRepositoryUC(
    private val repository: TallaTraRepository2
) : TallaTraUseCase
